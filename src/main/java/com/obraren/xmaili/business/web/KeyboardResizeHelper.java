/*
 * Keeps the activity's first content child sized to the part of the window the soft keyboard
 * leaves visible. attach builds a helper that registers a GlobalLayoutListener, which receives
 * this helper, on the content child's view tree; the helper also keeps that child's FrameLayout
 * params. adjustContentHeight measures the visible display frame and derives the keyboard height
 * from it. It then rewrites the child's layout height. lastVisibleHeight carries the last measured
 * height between calls, so only real changes cause a relayout.
 */
package com.obraren.xmaili.business.web;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.obraren.xmaili.base.utils.StatusBarUtils;

import java.lang.ref.WeakReference;

public class KeyboardResizeHelper {
    private int lastVisibleHeight;
    private View contentView;
    private FrameLayout.LayoutParams contentParams;
    private boolean fullScreen;

    private Activity activity;

    /**
     * Nothing keeps the returned instance here; it stays reachable through the listener registered
     * on the view tree.
     */
    public static void attach(Activity activity, boolean fullscreen) {
        new KeyboardResizeHelper(activity, fullscreen);
    }

    private KeyboardResizeHelper(Activity activity, boolean fullscreen) {
        WeakReference<Activity> reference = new WeakReference<Activity>(activity);
        this.fullScreen = fullscreen;
        this.activity = reference.get();
        // The layout must already be set, since the first child of the content frame is the view
        // that gets resized; with no child, no listener is registered and the helper does nothing.
        FrameLayout frameLayout = activity.findViewById(android.R.id.content);
        contentView = frameLayout.getChildAt(0);
        if (contentView != null) {
            ViewTreeObserver viewTreeObserver = contentView.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new GlobalLayoutListener(this));
            // Children of a FrameLayout carry FrameLayout.LayoutParams, so this cast holds for the
            // content frame's child.
            contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        }
    }

    final void adjustContentHeight() {
        if (contentView != null && contentParams != null && activity != null) {
            int visibleHeight = getVisibleHeight();
            // Layout passes that leave the visible frame unchanged stop here, so setting the
            // height below cannot trigger endless relayouts.
            if (visibleHeight == lastVisibleHeight) {
                return;
            }
            Rect rect = new Rect();
            View rootView = contentView.getRootView();
            rootView.getWindowVisibleDisplayFrame(rect);
            int winHeight = rootView.getHeight();
            if (!fullScreen) {
                // Outside full screen, the navigation bar takes the bottom of the root view.
                winHeight -= StatusBarUtils.getNavigationBarHeight(activity);
            }
            // Example: winHeight 2000 and visibleHeight 1200 give a keyboard of 800, which is over
            // 2000/4 = 500, so the content becomes 1200 tall; visibleHeight 1900 gives 100, under
            // 500, so the content stays 2000.
            int keyBoardHeight = winHeight - visibleHeight;//计算键盘的高度，如键盘的高度在窗口高度的1/4以内，则认为键盘已关闭
            //计算出可见屏幕的高度
            int displayHeight = winHeight;

            if (keyBoardHeight > (winHeight / 4)) {
                //键盘打开状态，留出键盘高度
                displayHeight -= keyBoardHeight;
            }
            contentParams.height = displayHeight;
            contentView.requestLayout();
            // The height is recorded only after it has been applied, so the next pass compares
            // against what is now laid out.
            lastVisibleHeight = visibleHeight;
        }
    }

    /**
     * Returns the height of the window's visible display frame, or 0 before a content view exists.
     */
    private int getVisibleHeight() {
        if (contentView == null) {
            return 0;
        }
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top;
    }

}
