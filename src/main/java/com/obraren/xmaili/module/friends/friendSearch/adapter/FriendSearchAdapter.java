/*
 * RecyclerView adapter for friend search results: setFriends replaces the list with a copy
 * stripped of null entries, clear empties it, and FriendSearchInfoHolder builds and binds each
 * row.
 */
package com.obraren.xmaili.module.friends.friendSearch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.obraren.xmaili.business.net.bean.friend.FriendVoBean;
import com.obraren.xmaili.module.friends.friendSearch.provider.FriendSearchInfoHolder;

import java.util.ArrayList;
import java.util.List;

public class FriendSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private List<FriendVoBean> mFriends = new ArrayList<>();

    public FriendSearchAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder type, so viewType is not consulted.
        return FriendSearchInfoHolder.create(mContext, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FriendSearchInfoHolder) holder).bind(mFriends.get(position));
    }

    @Override
    public int getItemCount() {
        // mFriends becomes null when setFriends receives null, which counts as zero rows.
        return (mFriends != null) ? mFriends.size() : 0;
    }

    public void setFriends(List<FriendVoBean> friends) {
        mFriends = filterNulls(friends);
        notifyDataSetChanged();
    }

    public void clear() {
        mFriends.clear();
        notifyDataSetChanged();
    }

    /**
     * Builds a new list and leaves the input unchanged; for example [a, null, b] gives [a, b], and
     * null input gives null.
     */
    public List<FriendVoBean> filterNulls(List<FriendVoBean> friends) {
        List<FriendVoBean> newFriends = null;
        if (friends != null) {
            newFriends = new ArrayList<FriendVoBean>();
            for (int i = 0; i < friends.size(); i++) {
                if (friends.get(i) != null) {
                    newFriends.add(friends.get(i));
                }

            }
        }
        return newFriends;
    }
}
