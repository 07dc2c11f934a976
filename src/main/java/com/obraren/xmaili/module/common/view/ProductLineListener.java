/*
 * Row-click callback with empty default bodies, so callers override only what they need.
 */
package com.obraren.xmaili.module.common.view;

/**
 * Description: item 点击监听
 */
public class ProductLineListener {

    public void onItemClick() {

    }

    public void onItemReset() {

    }
}
