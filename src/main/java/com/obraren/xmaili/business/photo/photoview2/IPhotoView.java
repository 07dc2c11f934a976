/*
 * Declares the contract for a zoomable, rotatable photo view: scale limits, the display matrix,
 * tap, fling, scale and matrix listeners, and default zoom values. GestureListener uses getScale,
 * the three scale getters and setScaleAtAnimated to step the zoom on a double tap.
 */
package com.obraren.xmaili.business.photo.photoview2;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * 接口定义
 */
public interface IPhotoView {

    /**
     * The default scale levels rise from minimum 1.0 through medium 1.75 to maximum 3.0.
     * GestureListener's double-tap stepping compares against them in this order.
     */
    float DEFAULT_MAX_SCALE = 3.0f;
    float DEFAULT_MID_SCALE = 1.75f;
    float DEFAULT_MIN_SCALE = 1.0f;
    /**
     * Default zoom animation length, in the same milliseconds unit that setZoomTransitionDuration
     * takes.
     */
    int DEFAULT_ZOOM_DURATION = 200;

    void setMinimumScale(float minScale);

    /**
     * Zooms around a focal point. GestureListener passes the touch coordinates from the
     * MotionEvent as the focal point.
     */
    void setScaleAt(float scale, float focalX, float focalY);

    /**
     * Same as setScaleAt, with a flag that chooses whether the zoom change is animated.
     */
    void setScaleAtAnimated(float scale, float focalX, float focalY, boolean animate);

    void setScale(float scale, boolean animate);

    void setZoomTransitionDuration(int milliSeconds);

    void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener onDoubleTapListener);

    /**
     * @return 这个PhotoView的东西
     */
    IPhotoView getAttacher();

    /**
     * @return 当前展示的 Bitmap
     */
    Bitmap getBitmap();

    /**
     * @return 缩放比例
     */
    float getMaximumScale();

    /**
     * The medium scale is the first step a double tap zooms to from below it.
     */
    float getMediumScale();

    /**
     * A double tap at or above the maximum scale returns the view to this scale.
     */
    float getMinimumScale();

    float getScale();

    /**
     * 返回这个 PhotoView目前的 {@link ImageView ScaleType}
     *
     * @return 当前 imageView ScaleType.
     */
    ImageView.ScaleType getScaleType();

    /**
     * @param changeListener 当矩阵改变的时候出发这个监听方法
     */
    void setOnMatrixChangeListener(PhotoViewAttacher.OnMatrixChangeListener changeListener);

    /**
     * @param listener 当photo被单击的时候执行
     */
    void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener);

    void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener);

    void setOnLongClickListener(View.OnLongClickListener mLongClickListener);

    void setOnScaleChangeListener(PhotoViewAttacher.OnScaleChangeListener onScaleChangeListener);

    void setOnSingleFlingListener(PhotoViewAttacher.OnSingleFlingListener onSingleFlingListener);

    /** 设置手势，放大，缩小*/
    void setZoomable(boolean zoomable);

    /** 是否可以手势，放大，缩小*/
    boolean isZoomable();

    boolean updateDisplayMatrix(Matrix mSuppMatrix);

    /**
     * @return 图片当前的显示区域
     */
    RectF getDisplayRect();

    void setMediumScale(float mediumScale);

    void setDisplayMatrix(Matrix mSuppMatrix);

    /** 设置可以旋转的*/
    void setRotatable(boolean rotatable);

    void setMaximumScale(float maxScale);

    void setRotationTo(float rotationDegree);

    void setRotationBy(float rotationDegree);

    void setScale(float scale);

    /**
     * @param scaleType 设置scaleType
     */
    void setScaleType(ImageView.ScaleType scaleType);
}
