/*
 * RecyclerView adapter that shows FriendVoBean rows, each through a FriendInfoHolder; setFriends
 * drops null entries and redraws every row.
 */
package com.obraren.xmaili.module.friends.friendList.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.obraren.xmaili.business.net.bean.friend.FriendVoBean;
import com.obraren.xmaili.module.friends.friendList.provider.FriendInfoHolder;

import java.util.ArrayList;
import java.util.List;

public class FriendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FriendVoBean> friends = new ArrayList<>();
    private final Context context;

    public FriendListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder type, so viewType is ignored.
        return FriendInfoHolder.create(context, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FriendInfoHolder) holder).bind(friends.get(position));
    }

    @Override
    public int getItemCount() {
        // friends becomes null when setFriends gets null, which shows as zero rows.
        return friends != null ? friends.size() : 0;
    }

    public void setFriends(List<FriendVoBean> friends) {
        // Nulls are removed here, so onBindViewHolder never hands a null bean to bind, whose
        // parameter is @NonNull.
        this.friends = this.filterNonNull(friends);
        // The whole list is replaced, so every row is rebound.
        notifyDataSetChanged();
    }

    /**
     * Returns a new list holding the non-null entries in order, e.g. [a, null, b] gives [a, b];
     * null input gives null, and an empty list gives an empty list.
     */
    public List<FriendVoBean> filterNonNull(List<FriendVoBean> friends) {
        List<FriendVoBean> result = null;
        if (friends != null) {
            result = new ArrayList<>();
            for (int i=0; i<friends.size(); i++) {
                if (friends.get(i) != null) {
                    result.add(friends.get(i));
                }
            }
        }
        return result;
    }
}
