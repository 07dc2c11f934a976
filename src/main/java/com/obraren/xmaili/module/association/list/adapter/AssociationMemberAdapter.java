/*
 * Feeds a BaseAdapter-driven widget with member nicknames and avatars, showing at most a
 * caller-chosen number of members. setMembers fixes the row count once, and getCount, getItem and
 * getView all rely on that count staying within the stored list. Row views are recycled through a
 * holder kept in each view's tag.
 */
package com.obraren.xmaili.module.association.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.net.bean.friend.FriendVoBean;
import com.obraren.xmaili.business.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>成员适配器</p>
 */
public class AssociationMemberAdapter extends BaseAdapter {

    private List<FriendVoBean> members = new ArrayList<>();
    private final LayoutInflater inflater;
    /**
     * Cached rather than read from the list, so later changes to the passed list are not reflected
     * until setMembers runs again.
     */
    private int count = 0;

    public AssociationMemberAdapter(Context context) {
        inflater = LayoutInflater.from(context.getApplicationContext());
    }

    public void setMembers(List<FriendVoBean> members, int limit) {
        this.members = members;
        // With 25 members and a limit of 20 this gives 20. A null list gives 0, so no row ever
        // reads the null list.
        this.count = Math.min(this.members != null ? this.members.size() : 0, limit);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows share id 0, so ids cannot tell members apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        MemberViewHolder holder;
        // Only a fresh view is inflated and has its children looked up. A recycled view reuses the
        // holder stored in its tag.
        if (convertView == null) {
            holder = new MemberViewHolder();
            convertView = inflater.inflate(R.layout.view_association_member_item, null);
            holder.avatar = convertView.findViewById(R.id.icon_img);
            holder.title = convertView.findViewById(R.id.icon_title);
            convertView.setTag(holder);
        } else {
            holder = (MemberViewHolder) convertView.getTag();
        }
        FriendVoBean bean = members.get(position);
        holder.title.setText(bean.getNickName());
        ImageLoader.loadImage(context.getApplicationContext(), holder.avatar, bean.getAvatarUrl());
        // Attaches the shown member under the avatar id key, so code holding the row view can read
        // which member it displays.
        convertView.setTag(R.id.icon_img, bean);
        return convertView;
    }

    /**
     * Holds the looked-up avatar and title views, so recycled rows skip findViewById.
     */
    private class MemberViewHolder {
        RoundImageView avatar;
        TextView title;
    }
}
