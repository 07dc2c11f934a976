/*
 * Shows a mixed RecyclerView list in which each entry is either a friend bean or a team bean, with
 * a different holder for each kind. setItems drops null entries, stores the rest and redraws the
 * whole list. getItemViewType tags each entry by its runtime class, onCreateViewHolder builds the
 * matching holder from that tag, and onBindViewHolder casts the holder back using the same class
 * test.
 */
package com.obraren.xmaili.module.association.group.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.obraren.xmaili.business.net.bean.association.AssociationListBean;
import com.obraren.xmaili.business.net.bean.friend.FriendVoBean;
import com.obraren.xmaili.module.association.group.holder.GroupFriendInfoHolder;
import com.obraren.xmaili.module.association.group.holder.GroupTeamInfoHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 群组信息适配
 */
public class GroupInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type tags; any entry that is not a FriendVoBean is tagged as a team.
     */
    private static final int VIEW_TYPE_FRIEND = 1;
    private static final int VIEW_TYPE_TEAM = 2;
    private final Context context;
    private List<Object> items = new ArrayList<>();

    public GroupInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == VIEW_TYPE_TEAM ? GroupTeamInfoHolder.create(parent, viewType) :
                GroupFriendInfoHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This class test must agree with getItemViewType, because the cast relies on the holder
        // created for this position's tag; the team holder also receives the position, which picks
        // its avatar colour.
        if (items.get(position) instanceof FriendVoBean) {
            ((GroupFriendInfoHolder) holder).bind((FriendVoBean) items.get(position));
        }
        if (items.get(position) instanceof AssociationListBean.ListBean) {
            ((GroupTeamInfoHolder) holder).bind((AssociationListBean.ListBean) items.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // items is null only after setItems receives a null list, and then the list shows no rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof FriendVoBean ? VIEW_TYPE_FRIEND : VIEW_TYPE_TEAM;
    }

    public void setItems(ArrayList itemObjectList) {
        items = filterNonNull((List) itemObjectList);
        notifyDataSetChanged();
    }

    /**
     * Copies the list in order and skips null entries, so [a, null, b] gives [a, b]; a null list
     * gives null.
     */
    public List<Object> filterNonNull(List<Object> tList) {
        if (tList == null) {
            return null;
        }

        List<Object> nTList = new ArrayList<Object>();
        for (int i = 0; i < tList.size(); i++) {
            if (tList.get(i) != null) nTList.add(tList.get(i));
        }
        return nTList;
    }
}
