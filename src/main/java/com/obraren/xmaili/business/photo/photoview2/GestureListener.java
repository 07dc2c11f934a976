/*
 * Handles taps for a PhotoViewAttacher. A single tap is mapped to relative coordinates on the
 * displayed image or reported as an outside tap, and view taps are also reported; a double tap
 * steps the zoom through medium, maximum and back to minimum. The attacher can be replaced through
 * setAttacher, and both tap handlers return false at once when it is null.
 */
package com.obraren.xmaili.business.photo.photoview2;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 双击，单击事件监听适配
 */
public class GestureListener implements GestureDetector.OnDoubleTapListener {

    private PhotoViewAttacher attacher;

    public GestureListener(PhotoViewAttacher photoViewAttacher) {
        setAttacher(photoViewAttacher);
    }

    public void setAttacher(PhotoViewAttacher photoViewAttacher){
        this.attacher = photoViewAttacher;
    }

    /**
     * 单次点击
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (attacher == null)
            return false;
        ImageView imageView = attacher.getImageView();
        if (null != this.attacher.getOnPhotoTapListener()) {
            RectF displayRect = attacher.getDisplayRect();
            // With no display rect, photo tap handling is skipped and only the view tap listener
            // runs.
            if (null != displayRect) {
                float x = e.getX(), y = e.getY();
                if (displayRect.contains(x, y)) {

                    // Turns the touch into fractions of the displayed image. With a rect from left
                    // 100 to right 300, a tap at x = 150 gives (150 - 100) / 200 = 0.25.
                    float xResult = (x - displayRect.left) / displayRect.width();
                    float yResult = (y - displayRect.top) / displayRect.height();
                    attacher.getOnPhotoTapListener().onPhotoTap(imageView, xResult, yResult);
                    // A tap on the photo consumes the event, so the view tap listener is not
                    // called. An outside tap falls through to the view tap listener.
                    return true;
                } else {
                    attacher.getOnPhotoTapListener().onOutsidePhotoTap();
                }
            }
        }
        if (null != this.attacher.getOnViewTapListener())
            attacher.getOnViewTapListener().onViewTap(imageView, e.getX(), e.getY());
        return false;
    }

    /**
     * 双击
     */
    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        if (attacher == null)
            return false;
        try {
            float scale = attacher.getScale();
            float x = ev.getX();
            float y = ev.getY();
            // Zoom is centred on the tap. Below medium goes to medium; from medium up to just
            // below maximum goes to maximum; at or above maximum goes back to minimum. With the
            // defaults 1.0, 1.75 and 3.0, a scale of 1.0 becomes 1.75, 2.0 becomes 3.0 and 3.0
            // becomes 1.0.
            if (scale < attacher.getMediumScale()) {
                attacher.setScaleAtAnimated(attacher.getMediumScale(), x, y, true);
            } else if (scale >= attacher.getMediumScale()
                    && scale < attacher.getMaximumScale()) {
                attacher.setScaleAtAnimated(attacher.getMaximumScale(), x, y, true);
            } else {
                attacher.setScaleAtAnimated(attacher.getMinimumScale(), x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // 忽略该异常
        }
        // A double tap is always reported as handled, including when the exception was caught.
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

}
