/*
 * Base DialogFragment whose dim amount, gravity, size, margin, animation and cancel behaviour are
 * set through chained setters and applied to the dialog window in onStart. These settings and the
 * layout id are written to the saved-state bundle and read back in onCreate, so a recreated dialog
 * keeps them. Subclasses supply the layout through getLayoutId and bind views in convertView,
 * which receives a ViewHolder around the inflated root and the dialog itself. show adds the dialog
 * under a time-based tag unless it is already added.
 */
package com.obraren.xmaili.business.fragment;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.obraren.xmaili.base.utils.ScreenUtils;
import com.obraren.xmaili.business.R;

public abstract class BaseNiceDialog extends DialogFragment {

    /**
     * Each key must match between onSaveInstanceState and onCreate, or the value comes back as the
     * bundle default.
     */
    private static final String KEY_MARGIN = "margin";
    private static final String KEY_WIDTH = "width";
    private static final String KEY_HEIGHT = "height";
    private static final String KEY_DIM_AMOUNT = "dim_amount";
    private static final String KEY_POSITION = "position";
    private static final String KEY_OUT_CANCEL = "out_cancel";
    private static final String KEY_ANIM_STYLE = "anim_style";
    private static final String KEY_LAYOUT_ID = "layout_id";

    protected @LayoutRes
    int layoutId;

    private int margin;
    private int width;
    private int height;
    /**
     * dimAmount 0.5 and outCancel true are the defaults. margin, width, height, gravity and
     * animStyle start at 0, which applyWindowParams treats as special values.
     */
    private float dimAmount = 0.5f;
    private int gravity;
    private boolean outCancel = true;
    private @StyleRes
    int animStyle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created, which happens after onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NiceDialog);
        // Taken from the subclass first, then replaced by the saved value when the dialog is being
        // restored.
        layoutId = getLayoutId();
        if (savedInstanceState != null) {
            margin = savedInstanceState.getInt(KEY_MARGIN);
            width = savedInstanceState.getInt(KEY_WIDTH);
            height = savedInstanceState.getInt(KEY_HEIGHT);
            dimAmount = savedInstanceState.getFloat(KEY_DIM_AMOUNT);
            gravity = savedInstanceState.getInt(KEY_POSITION);
            outCancel = savedInstanceState.getBoolean(KEY_OUT_CANCEL);
            animStyle = savedInstanceState.getInt(KEY_ANIM_STYLE);
            layoutId = savedInstanceState.getInt(KEY_LAYOUT_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container; it is returned so the
        // fragment can place it in the dialog.
        final View view = inflater.inflate(layoutId, container, false);
        convertView(ViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so setter changes made while the dialog is stopped apply when it
        // becomes visible again.
        applyWindowParams();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_MARGIN, margin);
        outState.putInt(KEY_WIDTH, width);
        outState.putInt(KEY_HEIGHT, height);
        outState.putFloat(KEY_DIM_AMOUNT, dimAmount);
        outState.putInt(KEY_POSITION, gravity);
        outState.putBoolean(KEY_OUT_CANCEL, outCancel);
        outState.putInt(KEY_ANIM_STYLE, animStyle);
        outState.putInt(KEY_LAYOUT_ID, layoutId);
    }

    private void applyWindowParams() {
        final Window window = getDialog().getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = dimAmount;

            layoutParams.gravity = gravity;
            // Bottom-gravity dialogs get R.style.DefaultAnimation when no style was set. Because
            // this writes the field, the default is also saved with the instance state.
            if (gravity == Gravity.BOTTOM && animStyle == 0) {
                animStyle = R.style.DefaultAnimation;
            }

            // For example, width 0 with margin 16 gives the screen width minus twice
            // ScreenUtils.dp2px(16). Width -1 wraps content, and width 300 becomes
            // ScreenUtils.dp2px(300).
            if (width == 0) {
                layoutParams.width = ScreenUtils.getScreenWidth() - 2 * ScreenUtils.dp2px(margin);
            } else if (width == -1) {
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                layoutParams.width = ScreenUtils.dp2px(width);
            }

            // Height has only the 0 case for wrap content; every other value is passed through
            // ScreenUtils.dp2px.
            if (height == 0) {
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                layoutParams.height = ScreenUtils.dp2px(height);
            }

            window.setWindowAnimations(animStyle);
            window.setAttributes(layoutParams);
        }
        // Applied outside the window check, so outCancel decides cancelability even when the
        // dialog has no window.
        setCancelable(outCancel);
    }


    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    public abstract @LayoutRes
    int getLayoutId();

    /**
     * Setters only store values. The values take effect when applyWindowParams next runs in
     * onStart, and each setter returns this for chaining.
     */
    public BaseNiceDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseNiceDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    public BaseNiceDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public BaseNiceDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseNiceDialog setGravity(int gravity) {
        this.gravity = gravity;

        return this;
    }

    public BaseNiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseNiceDialog setAnimStyle(@StyleRes int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    /**
     * A dialog that is already added is left as it is. Each add is tagged with the current time in
     * milliseconds, and that commit is allowed after state is saved.
     */
    public BaseNiceDialog show(FragmentManager manager) {
        final FragmentTransaction transaction = manager.beginTransaction();

        if (this.isAdded()) {
            return this;
        }

        transaction.add(this, String.valueOf(System.currentTimeMillis()));
        transaction.commitAllowingStateLoss();

        return this;
    }
}
