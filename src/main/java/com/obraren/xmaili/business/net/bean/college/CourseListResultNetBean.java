package com.obraren.xmaili.business.net.bean.college;

import java.util.ArrayList;

/**
 * A page of courses.
 */
public class CourseListResultNetBean {

    private ArrayList<CourseInfoBean> list;
    /**
     * Tip bar text; nothing is shown when empty.
     */
    private String title;

    public ArrayList<CourseInfoBean> getList() {
        return list;
    }

    public void setList(ArrayList<CourseInfoBean> list) {
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
