/*
 * Holds the views of one member row in a RecyclerView list and fills them from a FriendVoBean. The
 * constructor looks up the avatar, name, phone and time views once, so bind can run again and
 * again as the row is recycled. bind loads the avatar through ImageLoader, sets the nickname, the
 * phone string after PhoneMasker.maskPhone, and the creation time after DateFormatter.format.
 */
package com.obraren.xmaili.module.association.members.friendholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obraren.xmaili.R;
import com.obraren.xmaili.base.utils.DateFormatter;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.net.bean.friend.FriendVoBean;
import com.obraren.xmaili.business.utils.PhoneMasker;
import com.obraren.xmaili.business.view.RoundImageView;

public class FriendViewHolder extends RecyclerView.ViewHolder {
    private Context context;

    private RoundImageView avatarImage;
    private TextView nameText;
    private TextView phoneText;
    private TextView timeText;

    public FriendViewHolder(View itemView) {
        super(itemView);

        // Kept from the item view so bind can hand it to ImageLoader.
        context = itemView.getContext();

        avatarImage = itemView.findViewById(R.id.image_avatar);
        nameText = itemView.findViewById(R.id.tv_name);
        phoneText = itemView.findViewById(R.id.tv_phone);
        timeText = itemView.findViewById(R.id.tv_time);
    }


    public void bind(FriendVoBean bean) {
        ImageLoader.loadImage(context, avatarImage, bean.getAvatarUrl());
        nameText.setText(bean.getNickName());
        phoneText.setText(PhoneMasker.maskPhone(bean.getPhone()));
        timeText.setText(DateFormatter.format(bean.getCreateTime()));
    }

}
