/*
 * Holds a tab's name and count, set in the constructor and changeable through setters.
 */
package com.obraren.xmaili.module.community.community.bean;

public class TabItem {

    public TabItem(String name, int count) {
        this.name = name;
        this.count = count;
    }

    private String name;                    //名称

    private int count;                      //数量

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
