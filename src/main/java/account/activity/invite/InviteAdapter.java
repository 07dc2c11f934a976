/*
 * Shows invite users in a RecyclerView: setItems drops null entries and refreshes the whole list,
 * and each row is an InviteInfoHolder bound with its item and position.
 */
package account.activity.invite;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.obraren.xmaili.business.net.bean.invite.InviteCodeUserBean;

import java.util.ArrayList;
import java.util.List;

public class InviteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;

    public InviteAdapter(Context context) {
        this.context = context;
    }

    /**
     * Starts empty; setItems(null) replaces it with null, which getItemCount reports as zero.
     */
    private List<InviteCodeUserBean> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return InviteInfoHolder.create(context, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((InviteInfoHolder) holder).bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setItems(List<InviteCodeUserBean> data) {
        this.items = filterNonNull(data);
        // Full refresh, since the new list may differ at any position.
        notifyDataSetChanged();
    }

    /**
     * Copies the list without null entries, so [a, null, b] becomes [a, b] and row positions stay
     * contiguous; a null input is returned as null.
     */
    public List<InviteCodeUserBean> filterNonNull(List<InviteCodeUserBean> data) {
        if (data == null) {
            return data;
        }
        List<InviteCodeUserBean> dest = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) != null) {
                dest.add(data.get(i));
            }
        }
        return dest;
    }
}
