/*
 * ButterKnife binder for FriendInfoHolder: the constructor looks up each of the six annotated
 * views in the row by id and stores it in the holder's field, and unbind clears those fields
 * again; a binder can be unbound only once.
 */
package com.obraren.xmaili.module.friends.friendList.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.view.RoundImageView;

public class FriendInfoHolder_ViewBinding implements Unbinder {
    private FriendInfoHolder target;

    @UiThread
    public FriendInfoHolder_ViewBinding(FriendInfoHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout lacking one of these ids fails here rather than in bind.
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
        FriendInfoHolder target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the row's views held by the holder.
        target.mTvName = null;
        target.mTvPhone = null;
        target.mTvTime = null;
        target.mIvIcon = null;
        target.mTvFriendCount = null;
        target.mTvTimeCenter = null;
    }
}
