/*
 * Wraps a root view and caches its child views by id in a SparseArray, so repeated lookups skip
 * findViewById. Each setter fetches a child through getView and changes one property on it.
 */
package com.obraren.xmaili.business.fragment;

import android.support.annotation.ColorInt;
import android.support.annotation.IdRes;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class ViewHolder {

    private SparseArray<View> views;
    private View itemView;


    private ViewHolder(View itemView) {
        this.itemView = itemView;
        views = new SparseArray<>();
    }


    public static ViewHolder create(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * 获取控件
     */
    public <T extends View> T getView(int viewId) {
        // A null lookup result is also stored. Because reading it back returns null again, a
        // missing id is searched on every call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked. If the view is not the type the caller expects, a
        // ClassCastException is thrown at the caller's assignment.
        return (T) view;
    }

    /**
     * 为TextView设置字符串
     */
    public void setText(int viewId, String text) {
        // If the id is not found, the view is null and setText throws a NullPointerException. The
        // other setters behave the same way.
        TextView view = getView(viewId);
        view.setText(text);
    }

    /**
     * 为TextView 设置字符串
     */
    public void setTextRes(@IdRes int id, int strRes){
        TextView view=getView(id);
        // strRes is a string resource id, so this uses TextView.setText(int) rather than the
        // String overload.
        view.setText(strRes);
    }


    /**
     * 设置字体颜色
     */
    public void setTextColor(int viewId, @ColorInt int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
    }

    /**
     * 设置点击事件
     */
    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
    }

    /**
     * 设置背景
     */
    public void setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
    }

    public void setBackgroundColor(@IdRes int id, @ColorInt int color) {
        View view = getView(id);
        view.setBackgroundColor(color);
    }

    /**
     * 返回整个item布局
     */
    public View getItemView() {
        return itemView;
    }
}
