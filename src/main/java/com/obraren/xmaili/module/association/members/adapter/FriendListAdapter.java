package com.obraren.xmaili.module.association.members.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.net.bean.friend.FriendVoBean;
import com.obraren.xmaili.module.association.members.friendholder.FriendViewHolder;

import java.util.List;

/**
 * Shows a list of friends in a RecyclerView, one member row per entry. The list is handed in
 * through setFriends, and a null list shows no rows.
 */
public class FriendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<FriendVoBean> friends;

    public FriendListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference; the activity appends to that same list and calls this
     * again so the RecyclerView rebuilds all rows.
     */
    public void setFriends(List<FriendVoBean> friends) {
        this.friends = friends;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false gives the row the parent's layout params and leaves
        // attaching to RecyclerView.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_association_member_holder,
                        parent,
                        false);
        return new FriendViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder as a FriendViewHolder, and the check only
        // guards the cast.
        if (holder instanceof FriendViewHolder) {
            FriendViewHolder fvh = (FriendViewHolder) holder;
            fvh.bind(friends.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Before the first setFriends call the list is null, so the count is 0 and no rows are
        // bound.
        return friends == null ? 0 : friends.size();
    }
}
