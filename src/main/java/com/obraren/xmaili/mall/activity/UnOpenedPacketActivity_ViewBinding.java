/*
 * Binds UnOpenedPacketActivity's avatar, name, wish and packet image fields, and routes clicks on
 * the packet image and the outer layout to its onClick. The constructor resolves each id under the
 * source view and throws if one is missing. unbind may run once: it nulls the fields and detaches
 * both listeners, and a second call throws IllegalStateException.
 */
package com.obraren.xmaili.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.xmaili.business.view.RoundImageView;
import com.obraren.xmaili.mall.R;

public class UnOpenedPacketActivity_ViewBinding implements Unbinder {
    private UnOpenedPacketActivity activity;
    private View imageClickView;
    private View layoutClickView;

    @UiThread
    public UnOpenedPacketActivity_ViewBinding(UnOpenedPacketActivity activity) {
        // The window's decor view is the search root, so the ids may sit anywhere in the activity
        // layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public UnOpenedPacketActivity_ViewBinding(final UnOpenedPacketActivity activity, View source) {
        this.activity = activity;
        activity.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageView.class);
        activity.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        activity.mTvWish = Utils.findRequiredViewAsType(source, R.id.tv_wish, "field 'mTvWish'", TextView.class);
        // imageview is both a field and a click target. It is found once as a plain View, then
        // cast to ImageView for the field and kept as is for removing its listener.
        View imageView = Utils.findRequiredView(source, R.id.imageview, "field 'mImageView' and method 'onClick'");
        activity.mImageView = Utils.castView(imageView, R.id.imageview, "field 'mImageView'", ImageView.class);
        imageClickView = imageView;
        imageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // The layout view gets no activity field; it is kept only so unbind can clear its
        // listener.
        layoutClickView = Utils.findRequiredView(source, R.id.iv_activity_unopened_layout, "method 'onClick'");
        layoutClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared after this.activity is nulled. A null value
        // here means the bindings were already cleared.
        UnOpenedPacketActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.mIvAvatar = null;
            activity.mTvName = null;
            activity.mTvWish = null;
            activity.mImageView = null;
            this.imageClickView.setOnClickListener(null);
            this.imageClickView = null;
            this.layoutClickView.setOnClickListener(null);
            this.layoutClickView = null;
        }
    }
}
