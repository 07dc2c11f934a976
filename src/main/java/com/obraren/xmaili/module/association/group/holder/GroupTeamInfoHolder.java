/*
 * Row holder for a team entry that shows a default avatar coloured by position, a name built from
 * the association id, and the current and maximum member counts. It also sets a click listener
 * that opens the member page. ButterKnife binds the views in the constructor.
 */
package com.obraren.xmaili.module.association.group.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.net.bean.association.AssociationListBean;
import com.obraren.xmaili.business.view.RoundImageView;

/**
 * @Description: 社群信息 holder
 */
public class GroupTeamInfoHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.image_avatar)
    RoundImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_members_count)
    TextView mTvMembersCount;
    @BindView(R.id.tv_members_up_count)
    TextView mTvMembersUpCount;

    /**
     * Cycled by position, so neighbouring rows get different colours.
     */
    private int[] avatarColors = {
            R.mipmap.avatar_red_association_list,
            R.mipmap.avatar_blue_association_list,
            R.mipmap.avatar_green_association_list,
            R.mipmap.avatar_yellow_association_list
    };

    public GroupTeamInfoHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_group_team_info_holder, parent, false);
        return new GroupTeamInfoHolder(view);
    }

    public void bind(AssociationListBean.ListBean bean, int index) {
        ImageLoader.loadImage(mIvAvatar.getContext(), mIvAvatar, getAvatarRes(index));
        // Association id 12, total 30 and up count 50 give "社群12", "已有30人" and "上限50人".
        mTvName.setText("社群" + bean.getAssociationId());
        mTvMembersCount.setText("已有" + bean.getTotalCount() + "人");
        mTvMembersUpCount.setText("上限" + bean.getUpCount() + "人");
        // Each bind sets a new listener that replaces the old one, so a reused row opens the bean
        // it shows now.
        itemView.setOnClickListener(new GroupTeamInfoHolder$1(this, bean));
    }

    private int getAvatarRes(int index) {
        // Position modulo four: 5 gives index 1, the blue avatar, and 4 wraps back to red.
        return avatarColors[index % avatarColors.length];
    }
}
