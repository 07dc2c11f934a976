/*
 * Feeds a ListView of guide notices in which each row has a title bar and a body that the title
 * bar collapses or expands. setNotices swaps in the caller's list and asks the view to redraw.
 * getView reuses rows through a ViewHolder kept in the row's tag, fills the title and body from
 * the notice, and attaches a TitleToggleClickListener bound to that holder. Expansion state lives
 * only in the holder, not in each notice.
 */
package com.obraren.xmaili.business.web.mall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obraren.xmaili.business.R;
import com.obraren.xmaili.business.net.bean.mall.MallGuideResultBean;

import java.util.ArrayList;

public class MallGuideAdapter extends BaseAdapter {

    /**
     * Held as given, not copied, so later changes to the same list show only after another
     * setNotices or notifyDataSetChanged. Null counts as an empty list.
     */
    private ArrayList<MallGuideResultBean.NoticeBean> notices;

    public void setNotices(ArrayList<MallGuideResultBean.NoticeBean> notices) {
        this.notices = notices;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return notices == null? 0 : notices.size();
    }

    @Override
    public Object getItem(int position) {
        return notices == null ? null : notices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_mall_guide_item, null);
            holder.titleView = convertView.findViewById(R.id.tv_mall_guide_title);
            holder.contentView = convertView.findViewById(R.id.tv_mall_guide_content);
            holder.arrowView = convertView.findViewById(R.id.iv_mall_guide_arrow);
            holder.titleLayout = convertView.findViewById(R.id.fl_mall_guide_title);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // notices is not null here, because getCount returns 0 for a null list and the view then
        // asks for no rows.
        final MallGuideResultBean.NoticeBean bean = notices.get(position);
        holder.titleView.setText(bean.getGroup());
        holder.contentView.setText(bean.getContent());
        // Rows start expanded, so a recycled row does not keep the state of its previous notice.
        holder.expand();

        // A new listener replaces the one from the row's previous use, so a click always toggles
        // the holder that is now attached to this row.
        holder.titleLayout.setOnClickListener(new TitleToggleClickListener(this, holder));

        return convertView;
    }

    class ViewHolder {
        TextView titleView;
        TextView contentView;
        ImageView arrowView;
        FrameLayout titleLayout;

        /**
         * Matches the body's visibility: true means the body is shown and the arrow is turned 180
         * degrees, false means the body is GONE and the arrow is at 0.
         */
        boolean expanded = true;

        private ViewHolder() {
        }

        public void expand() {
            contentView.setVisibility(View.VISIBLE);
            arrowView.setRotation(180);
            expanded = true;
        }
        public void collapse() {
            contentView.setVisibility(View.GONE);
            arrowView.setRotation(0);
            expanded = false;
        }
    }

    static class TitleToggleClickListener implements View.OnClickListener {

        final MallGuideAdapter adapter;
        final MallGuideAdapter.ViewHolder holder;

        TitleToggleClickListener(MallGuideAdapter adapter, MallGuideAdapter.ViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // Switches between the two holder states, so each tap reverses the previous one.
            if (holder.expanded) {
                holder.collapse();
            } else {
                holder.expand();
            }
        }
    }
}
