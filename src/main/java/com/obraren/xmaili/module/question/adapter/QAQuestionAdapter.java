/*
 * Backs the search results ListView with a list of questions, showing the question text of each
 * row. setQuestions replaces the whole list and asks the list view to redraw. getView reuses
 * recycled rows through a ViewHolder kept in the row's tag.
 */
package com.obraren.xmaili.module.question.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obraren.xmaili.R;
import com.obraren.xmaili.module.question.model.QAQuestionBean;

import java.util.List;

/**
 * 问答问题列表 adapter
 */
public class QAQuestionAdapter extends BaseAdapter {

    private List<QAQuestionBean> questions;

    /**
     * The list is stored as given, not copied, so later changes to it by the caller show up here
     * after the next redraw.
     */
    public void setQuestions(List<QAQuestionBean> questions) {
        this.questions = questions;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return questions == null ? 0 : questions.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null when no list has been set; a position outside the list throws from
        // List.get.
        return questions == null ? null : questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay tied to a question when the list is
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its TextView looked up once; recycled rows get the holder back
        // from their tag and skip both steps.
        if(convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qa_list_question, null);
            holder.questionTv = convertView.findViewById(R.id.tv_question);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        QAQuestionBean item = (QAQuestionBean) getItem(position);
        holder.questionTv.setText(item.getQuestion());
        return convertView;
    }

    class ViewHolder {
        TextView questionTv;
    }
}
