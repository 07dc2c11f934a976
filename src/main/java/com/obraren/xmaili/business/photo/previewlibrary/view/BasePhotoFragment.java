/*
 * Shows one page of the preview. The fragment gets its image and drag options only through the
 * arguments that newInstance builds, so the pager can recreate it. onCreateView loads the image
 * through the app's PhotoImageLoader and hides the progress view once the loader reports the image
 * as shown. It closes the hosting activity on a click and adds DragCloseListener when dragging is
 * enabled. That listener moves the image with the finger and decides on release whether to close
 * or slide back.
 */
package com.obraren.xmaili.business.photo.previewlibrary.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.photo.PhotoImageLoader;
import com.obraren.xmaili.business.photo.previewlibrary.enitity.IThumbViewInfo;
import com.obraren.xmaili.business.photo.previewlibrary.loader.PreviewImageLoader;
import com.obraren.xmaili.business.photo.previewlibrary.loader.PreviewLoadCallback;

/**
 * 预览的一页：一张图片，加载完成前显示进度；点击关闭预览，开启拖拽时上下拖远了也关闭。
 */
public class BasePhotoFragment extends Fragment {

    private static final String KEY_INFO = "key_item";
    private static final String KEY_DRAG = "isDrag";
    private static final String KEY_SENSITIVITY = "sensitivity";

    /**
     * Each fragment instance creates its own loader.
     */
    private final PreviewImageLoader loader = new PhotoImageLoader();

    public static BasePhotoFragment newInstance(IThumbViewInfo info, boolean drag, float sensitivity) {
        BasePhotoFragment fragment = new BasePhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_INFO, info);
        bundle.putBoolean(KEY_DRAG, drag);
        bundle.putFloat(KEY_SENSITIVITY, sensitivity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.preview_fragment_photo, container, false);
        ImageView photoView = view.findViewById(R.id.iv_preview_photo);
        final View loadingView = view.findViewById(R.id.pb_preview_loading);
        // Needs the arguments that newInstance sets; a fragment created any other way has none to
        // read here.
        IThumbViewInfo info = getArguments().getParcelable(KEY_INFO);
        // The callback only hides the progress view. If the loader never calls back, the spinner
        // stays on screen.
        loader.loadImage(this, info.getUrl(), photoView, new PreviewLoadCallback() {
            @Override
            public void onLoadFinished() {
                loadingView.setVisibility(View.GONE);
            }
        });
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the activity ends the whole preview, not just this page.
                getActivity().finish();
            }
        });
        // Without drag, the click listener alone handles touches on the image.
        if (getArguments().getBoolean(KEY_DRAG)) {
            photoView.setOnTouchListener(new DragCloseListener(getArguments().getFloat(KEY_SENSITIVITY)));
        }
        return view;
    }

    /**
     * The image follows a vertical drag. Let go past (1 - sensitivity) of half its height, the
     * preview closes; nearer, it slides back. A touch that did not move is the tap (a click).
     */
    class DragCloseListener implements View.OnTouchListener {
        final float sensitivity;
        /**
         * The raw screen Y of the last ACTION_DOWN. Raw coordinates do not shift when the view
         * itself is translated, so the offset stays measured from where the finger first landed.
         */
        float downY;

        DragCloseListener(float sensitivity) {
            this.sensitivity = sensitivity;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Computed for every event from the stored downY. On ACTION_DOWN it uses the previous
            // value, but that result is never read.
            float offset = event.getRawY() - downY;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Vertical only: the view follows up and down movement, and sideways motion
                    // has no effect.
                    v.setTranslationY(offset);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Example: a height of 1000 with sensitivity 0.5 gives 1000 * 0.5 / 2 = 250
                    // px, so a 300 px drag closes and a 200 px drag slides back. Sensitivity 1
                    // makes the limit 0, so any movement closes; sensitivity 0 needs more than
                    // half the height.
                    if (Math.abs(offset) > v.getHeight() * (1 - sensitivity) / 2) {
                        getActivity().finish();
                    } else {
                        v.animate().translationY(0).start();
                        // Only a lift that moved less than the touch slop counts as a tap. This
                        // keeps a short drag that slides back from also closing the preview
                        // through the click listener.
                        if (event.getActionMasked() == MotionEvent.ACTION_UP
                                && Math.abs(offset) < ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) {
                            v.performClick();
                        }
                    }
                    break;
            }
            // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
            // this view. For the same reason the click has to be raised by hand with performClick.
            return true;
        }
    }
}
