/*
 * Binds a message list to rows inflated from item_push_message, filling the title, content and
 * send date of each row. The list is held by reference, so changes to it show after the next
 * notify.
 */
package com.obraren.xmaili.push.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obraren.xmaili.base.utils.DateFormatter;
import com.obraren.xmaili.push.R;
import com.obraren.xmaili.push.data.MessageInfo;

import java.util.List;

/**
 * 消息中心列表：每条消息显示标题、内容和发送日期
 */
public class PushCenterAdapter extends RecyclerView.Adapter<PushCenterAdapter.MessageHolder> {

    /**
     * Null until setMessages is first called; getItemCount then reports no rows.
     */
    private List<MessageInfo> messages;

    /**
     * Shows the list as given; the caller keeps adding pages to the same list.
     */
    public void setMessages(List<MessageInfo> messages) {
        this.messages = messages;
        // Rebinds every row, since the adapter cannot tell which entries were appended.
        notifyDataSetChanged();
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_push_message, parent, false);
        return new MessageHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        // position is always below getItemCount, so messages is not null when this runs.
        MessageInfo message = messages.get(position);
        holder.title.setText(message.getTitle());
        holder.content.setText(message.getContent());
        // The long send time is passed to DateFormatter as its decimal string.
        holder.time.setText(DateFormatter.format(String.valueOf(message.getSendTime())));
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    /**
     * Looks up its three text views once per inflated row, so binding only sets text.
     */
    static class MessageHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;
        final TextView time;

        MessageHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_message_title);
            content = itemView.findViewById(R.id.tv_message_content);
            time = itemView.findViewById(R.id.tv_message_time);
        }
    }
}
