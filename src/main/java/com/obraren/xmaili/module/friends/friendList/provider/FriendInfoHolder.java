/*
 * Holds one friend row: create inflates the row layout, the constructor binds its views with
 * ButterKnife, and bind fills in the avatar, name, masked phone and either an invite count with a
 * side time or a centered time.
 */
package com.obraren.xmaili.module.friends.friendList.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.net.bean.friend.FriendVoBean;
import com.obraren.xmaili.business.utils.PhoneMasker;
import com.obraren.xmaili.business.view.RoundImageView;

public class FriendInfoHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_friends_vo_name)
    TextView mTvName;
    @BindView(R.id.tv_friends_vo_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_friends_vo_time)
    TextView mTvTime;
    @BindView(R.id.riv_friends_vo_icon)
    RoundImageView mIvIcon;
    @BindView(R.id.tv_friends_vo_friends_count)
    TextView mTvFriendCount;
    @BindView(R.id.tv_friends_vo_time_center)
    TextView mTvTimeCenter;
    private View view;
    private final Context context;

    public FriendInfoHolder(View itemView, Context context) {
        super(itemView);
        // Binding must happen here, before bind runs, because bind uses the annotated view fields.
        ButterKnife.bind(this, itemView);
        this.view = itemView;
        this.context = context;
    }

    public static FriendInfoHolder create(@NonNull Context context, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; with true,
        // inflate would return the parent instead of the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_friend_vo_info, parent, false);
        return new FriendInfoHolder(view, context);
    }

    public void bind(@NonNull FriendVoBean bean) {
        // Holders are reused, so all three optional views are hidden first; otherwise a view left
        // visible by an earlier row could show stale text.
        mTvFriendCount.setVisibility(View.GONE);
        mTvTimeCenter.setVisibility(View.GONE);
        mTvTime.setVisibility(View.GONE);

        ImageLoader.loadImage(context, mIvIcon, bean.getAvatarUrl());
        mTvName.setText(bean.getNickName());
        mTvPhone.setText(PhoneMasker.maskPhone(bean.getPhone()));
        // With invitees the time moves to the side row, otherwise it is centered
        if( bean.getFriendsCount() != 0 ) {
            // For example, a count of 3 shows 已邀请3人, and the creation time goes to mTvTime.
            mTvFriendCount.setText(String.format("已邀请%d人",bean.getFriendsCount()));
            mTvFriendCount.setVisibility(View.VISIBLE);
            mTvTime.setText(bean.getCreateTime());
            mTvTime.setVisibility(View.VISIBLE);
        } else {
            mTvTimeCenter.setText(bean.getCreateTime());
            mTvTimeCenter.setVisibility(View.VISIBLE);
        }
    }
}
