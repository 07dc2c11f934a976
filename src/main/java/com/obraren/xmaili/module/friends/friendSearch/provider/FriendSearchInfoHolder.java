/*
 * Renders one friend record as a RecyclerView row. create inflates the row layout and wraps it in
 * a holder whose annotated view fields ButterKnife fills. bind then sets the avatar, name, masked
 * phone and formatted creation time. It also picks one of two time slots depending on whether the
 * friend has a nonzero invite count.
 */
package com.obraren.xmaili.module.friends.friendSearch.provider;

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
import com.obraren.xmaili.base.utils.DateFormatter;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.net.bean.friend.FriendVoBean;
import com.obraren.xmaili.business.utils.PhoneMasker;
import com.obraren.xmaili.business.view.RoundImageView;

public class FriendSearchInfoHolder extends RecyclerView.ViewHolder {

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

    /**
     * Kept so bind can pass it to ImageLoader for the avatar.
     */
    private final Context context;

    private View rootView;

    public FriendSearchInfoHolder(View view, Context context) {
        super(view);
        ButterKnife.bind(this, view);
        this.rootView = view;
        this.context = context;
    }

    public static FriendSearchInfoHolder create(@NonNull Context context, @NonNull ViewGroup recyclerView) {
        // Passing the parent gives the row its layout params, while false leaves attaching to
        // RecyclerView, which adds item views itself.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_friend_vo_info, recyclerView, false);
        FriendSearchInfoHolder holder = new FriendSearchInfoHolder(convertView, context);
        return holder;
    }

    public void bind(@NonNull FriendVoBean bean) {

        // All three optional views are hidden first because holders are reused, so a row last
        // bound with a count would otherwise keep showing it.
        mTvFriendCount.setVisibility(View.GONE);
        mTvTimeCenter.setVisibility(View.GONE);
        mTvTime.setVisibility(View.GONE);

        ImageLoader.loadImage(context, mIvIcon, bean.getAvatarUrl());

        mTvName.setText(bean.getNickName());
        // The phone goes through PhoneMasker rather than being shown as stored.
        mTvPhone.setText(PhoneMasker.maskPhone(bean.getPhone()));

        String releaseTime = DateFormatter.format(bean.getCreateTime());

        // With an invite count the time goes beside it, otherwise it is centered alone
        if (bean.getFriendsCount() != 0) {
            // A count of 3 fills the %d placeholder with 3; any nonzero value, including a
            // negative one, takes this branch.
            mTvFriendCount.setText(String.format("已邀请%d人", bean.getFriendsCount()));
            mTvFriendCount.setVisibility(View.VISIBLE);
            mTvTime.setText(releaseTime);
            mTvTime.setVisibility(View.VISIBLE);
        } else {
            // Zero is the only case that centers the time and leaves the count hidden.
            mTvTimeCenter.setText(releaseTime);
            mTvTimeCenter.setVisibility(View.VISIBLE);
        }
    }
}
