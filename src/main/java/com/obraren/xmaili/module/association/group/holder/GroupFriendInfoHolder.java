/*
 * Row holder for a friend entry that shows the avatar, nickname, masked phone and creation time,
 * plus an invited count when that count is nonzero. ButterKnife binds the annotated views in the
 * constructor. create inflates the row layout.
 */
package com.obraren.xmaili.module.association.group.holder;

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

/**
 * @Description: 群组好友信息 holder
 */
public class GroupFriendInfoHolder extends RecyclerView.ViewHolder {

    private final Context context;
    private View rootView;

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

    public GroupFriendInfoHolder(View itemView) {
        super(itemView);
        // Must run before bind uses any annotated field.
        ButterKnife.bind(this, itemView);
        rootView = itemView;
        context = itemView.getContext();
    }

    public static GroupFriendInfoHolder create(@NonNull ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_group_friend_info_holder, parent, false);
        return new GroupFriendInfoHolder(view);
    }

    public void bind(@NonNull FriendVoBean data) {
        // All three optional views are hidden first, because a reused holder may still show them
        // from an earlier row.
        mTvFriendCount.setVisibility(View.GONE);
        mTvTimeCenter.setVisibility(View.GONE);
        mTvTime.setVisibility(View.GONE);

        ImageLoader.loadImage(context, mIvIcon, data.getAvatarUrl());
        mTvName.setText(data.getNickName());
        mTvPhone.setText(PhoneMasker.maskPhone(data.getPhone()));

        // With a nonzero count, the count text and the side time are shown, so 3 gives "已邀请3人";
        // with zero, only the centred time is shown.
        if (data.getFriendsCount() != 0) {
            mTvFriendCount.setText(String.format("已邀请%d人", data.getFriendsCount()));
            mTvFriendCount.setVisibility(View.VISIBLE);

            mTvTime.setText(data.getCreateTime());
            mTvTime.setVisibility(View.VISIBLE);
        } else {
            mTvTimeCenter.setText(data.getCreateTime());
            mTvTimeCenter.setVisibility(View.VISIBLE);
        }
    }
}
