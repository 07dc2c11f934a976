/*
 * Base dialog that inflates its layout into contentView as soon as it is constructed, so callers
 * can reach the views before the dialog is shown. onCreate later attaches that same view as the
 * content. onStop sets a flag that subclasses read through isStopped(). show() and dismiss()
 * swallow any exception thrown by the platform dialog.
 */
package com.obraren.xmaili.business.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.obraren.xmaili.business.R;

public class BaseDialog extends Dialog {

    private int layoutRes;
    private boolean stopped;
    protected View contentView;

    /**
     * Uses the R.style.customDialog theme. Pass a theme through the three-argument constructor to
     * use a different one.
     */
    public BaseDialog(Activity activity, int layoutRes) {
        this(activity, R.style.customDialog, layoutRes);
    }


    public BaseDialog(Activity activity,int themeResId, int layoutRes) {
        super(activity, themeResId);
        this.layoutRes = layoutRes;
        // The layout is inflated without a parent, so any layout params on its root are not
        // applied until setContentView in onCreate.
        contentView = LayoutInflater.from(getContext()).inflate(this.layoutRes, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    protected boolean isStopped() {
        return stopped;
    }

    @Override
    protected void onStop() {
        // Nothing in this class resets the flag, so once the dialog has stopped, isStopped() keeps
        // returning true even if the dialog is shown again.
        stopped = true;
        super.onStop();
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void dismiss() {
        try {

            super.dismiss();
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void show() {
        try {

            super.show();
        } catch (Exception e) {
            // ignore
        }
    }
}
