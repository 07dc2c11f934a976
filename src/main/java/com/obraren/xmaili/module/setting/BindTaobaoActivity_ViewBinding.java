/*
 * Connects BindTaobaoActivity's annotated fields and click method to real views, and later
 * releases them. The constructor finds the title, nickname and avatar views and the unbind label,
 * stores them in the activity, and gives the unbind label, check button and back arrow each a
 * debouncing listener that forwards to activity.onclick. unbind nulls those fields and detaches
 * the listeners, and it may succeed only once per binding.
 */
package com.obraren.xmaili.module.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.xmaili.R;

public class BindTaobaoActivity_ViewBinding implements Unbinder {
    private BindTaobaoActivity target;
    private View backView;
    private View checkTaobaoView;
    private View rightView;

    @UiThread
    public BindTaobaoActivity_ViewBinding(BindTaobaoActivity target) {
        // Searches from the window's decor view, so the content layout must already be set or the
        // required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindTaobaoActivity_ViewBinding(final BindTaobaoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent, and the typed form also throws on the
        // wrong view class. The quoted text names the field or method in that error.
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTextView'", TextView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mNameTv'", TextView.class);
        target.mHeaderIv = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mHeaderIv'", ImageView.class);
        // tv_right is found once and serves both as a field and as a click source, which is why
        // its description names both.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'mRightTextView' and method 'onclick'");
        target.mRightTextView = Utils.castView(view, R.id.tv_right, "field 'mRightTextView'", TextView.class);
        // Kept so unbind can later remove this view's listener.
        this.rightView = view;
        view.setOnClickListener(new UnbindClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_check_taobao, "method 'onclick'");
        this.checkTaobaoView = view;
        view.setOnClickListener(new CheckTaobaoClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onclick'");
        this.backView = view;
        view.setOnClickListener(new BackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        BindTaobaoActivity target = this.target;
        // A null target means unbind already ran, so a second call throws IllegalStateException
        // instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTitleTextView = null;
            target.mNameTv = null;
            target.mHeaderIv = null;
            target.mRightTextView = null;
            // Removing the listeners drops the views' references to the activity, which each
            // listener holds.
            this.rightView.setOnClickListener(null);
            this.rightView = null;
            this.checkTaobaoView.setOnClickListener(null);
            this.checkTaobaoView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
        }
    }

    /**
     * The three listener classes behave the same way: doClick passes the view to activity.onclick,
     * which tells the views apart by id. The debouncing base drops rapid repeat clicks before
     * doClick runs.
     */
    static class UnbindClickListener extends DebouncingOnClickListener {
        final BindTaobaoActivity_ViewBinding binding;
        final BindTaobaoActivity activity;

        UnbindClickListener(BindTaobaoActivity_ViewBinding binding, BindTaobaoActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onclick(view);
        }
    }

    /**
     * Attached to tv_check_taobao, whose click opens the check dialog.
     */
    static class CheckTaobaoClickListener extends DebouncingOnClickListener {
        final BindTaobaoActivity_ViewBinding binding;
        final BindTaobaoActivity activity;

        CheckTaobaoClickListener(BindTaobaoActivity_ViewBinding binding, BindTaobaoActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onclick(view);
        }
    }

    /**
     * Attached to img_back, whose click finishes the activity.
     */
    static class BackClickListener extends DebouncingOnClickListener {
        final BindTaobaoActivity_ViewBinding binding;
        final BindTaobaoActivity activity;

        BackClickListener(BindTaobaoActivity_ViewBinding binding, BindTaobaoActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onclick(view);
        }
    }
}
