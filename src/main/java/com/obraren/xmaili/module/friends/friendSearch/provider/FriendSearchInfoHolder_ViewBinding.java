/*
 * Connects FriendSearchInfoHolder's six annotated fields to views in its row and releases them
 * again. The constructor looks up each id in the source view, and unbind nulls the same fields.
 * The stored target is cleared on the first unbind, so a second call finds it null and throws.
 */
package com.obraren.xmaili.module.friends.friendSearch.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.view.RoundImageView;

public class FriendSearchInfoHolder_ViewBinding implements Unbinder {
    private FriendSearchInfoHolder target;

    @UiThread
    public FriendSearchInfoHolder_ViewBinding(FriendSearchInfoHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_friends_vo_name, "field 'mTvName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_friends_vo_phone, "field 'mTvPhone'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_friends_vo_time, "field 'mTvTime'", TextView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.riv_friends_vo_icon, "field 'mIvIcon'", RoundImageView.class);
        target.mTvFriendCount = Utils.findRequiredViewAsType(source, R.id.tv_friends_vo_friends_count, "field 'mTvFriendCount'", TextView.class);
        target.mTvTimeCenter = Utils.findRequiredViewAsType(source, R.id.tv_friends_vo_time_center, "field 'mTvTimeCenter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendSearchInfoHolder target = this.target;
        // Guards against a double unbind, which would otherwise silently null fields of a holder
        // that may have been bound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above trips on any later call.
        this.target = null;

        target.mTvName = null;
        target.mTvPhone = null;
        target.mTvTime = null;
        target.mIvIcon = null;
        target.mTvFriendCount = null;
        target.mTvTimeCenter = null;
    }
}
