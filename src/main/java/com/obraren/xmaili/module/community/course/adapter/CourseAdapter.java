/*
 * Turns a list of course beans into RecyclerView rows, each created by CourseHolder.create and
 * filled by CourseHolder.bind. setCourses swaps in a filtered copy of the data and redraws every
 * row. The activity given to the constructor is passed on to each holder, and holders use it to
 * open image previews.
 */
package com.obraren.xmaili.module.community.course.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.obraren.xmaili.business.net.bean.college.CourseInfoBean;
import com.obraren.xmaili.module.community.course.holder.CourseHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CourseInfoBean> courses = new ArrayList<CourseInfoBean>();
    private Context appContext;
    private Activity activity;

    public CourseAdapter(Activity activity) {
        appContext = activity.getApplicationContext();
        WeakReference<Activity> reference=new WeakReference<Activity>(activity);
        this.activity=reference.get();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CourseHolder.create(activity,parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CourseHolder) {
            CourseHolder courseHolder = (CourseHolder) holder;
            // The position indexes straight into courses, which setCourses keeps free of null
            // entries; the holder gets the bean and the position.
            courseHolder.bind(courses.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return courses != null ? courses.size() : 0;
    }

    public void setCourses(List<CourseInfoBean> data) {
        this.courses = filterNonNull(data);
        // The whole list is replaced, so every visible row is rebound.
        notifyDataSetChanged();
    }

    /**
     * Copies the non-null entries, keeping their order, into a new list, so the caller's list is
     * left untouched; for example [a, null, b] gives [a, b]. Null input returns null, and
     * getItemCount then reports zero rows.
     */
    public List<CourseInfoBean> filterNonNull(List<CourseInfoBean> data) {
        List<CourseInfoBean> courseInfoBeans = new ArrayList<>();
        if (data != null) {
            for (int position = 0; position < data.size(); position++) {
                CourseInfoBean courseInfoBean = data.get(position);
                if (courseInfoBean != null) {
                    courseInfoBeans.add(courseInfoBean);
                }
            }
            return courseInfoBeans;
        }
        return data;
    }
}
