/*
 * Fills one association row with a randomly chosen avatar image, a name built from the association
 * id, the member count and the member cap. It also makes the row open the team member page for
 * that association id. The adapter calls bind for each position. The avatar is picked again on
 * every bind, so the colour of a row can change when it is rebound.
 */
package com.obraren.xmaili.module.association.list.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.net.bean.association.AssociationListBean;
import com.obraren.xmaili.business.view.RoundImageView;

/**
 * <p>列表holder</p>
 */
public class AssociationListHolder extends RecyclerView.ViewHolder {

    private Context context;
    private RoundImageView avatar;
    private TextView nameText;
    private TextView membersCountText;
    private TextView upCountText;
    private ImageView arrowImage;
    /**
     * Four avatar images, one of which is picked on each bind.
     */
    private int[] avatarResIds = new int[]{
      R.mipmap.avatar_red_association_list,
      R.mipmap.avatar_blue_association_list,
      R.mipmap.avatar_green_association_list,
      R.mipmap.avatar_yellow_association_list};

    public AssociationListHolder(View view) {
        super(view);
        this.context = view.getContext();
        avatar = view.findViewById(R.id.image_avatar);
        nameText = view.findViewById(R.id.tv_name);
        membersCountText = view.findViewById(R.id.tv_members_count);
        upCountText = view.findViewById(R.id.tv_members_up_count);
        arrowImage = view.findViewById(R.id.img_arrow);
    }

    /**
     * 绑定数据
     */
    public void bind(final AssociationListBean.ListBean bean) {
        ImageLoader.loadResource(context, avatar, randomAvatarRes());
        nameText.setText("社群" + bean.getAssociationId());
        membersCountText.setText("已有" + bean.getTotalCount() + "人");
        upCountText.setText("上限" + bean.getUpCount() + "人");
        // Each bind replaces the previous listener, so a recycled row navigates with the entry it
        // currently shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/team/TeamMemberPage").withInt("associationId", bean.getAssociationId()).navigation();
            }
        });
    }

    private int randomAvatarRes() {
        // Math.random is in [0,1), so the product stays below the length and truncation gives 0 to
        // 3. For example, 0.8 times 4 is 3.2, which gives index 3.
        int newRanIndex = (int) (Math.random() * avatarResIds.length);
        return avatarResIds[newRanIndex];
    }
}
