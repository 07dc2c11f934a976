package com.obraren.xmaili.business.net.bean.college;

import java.util.ArrayList;

/**
 * A page of articles.
 */
public class ArticleListResultNetBean {

    private ArrayList<ArticleInfoBean> list;
    /**
     * Tip bar text; nothing is shown when empty.
     */
    private String title;

    public ArrayList<ArticleInfoBean> getList() {
        return list;
    }

    public void setList(ArrayList<ArticleInfoBean> list) {
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
