/*
 * Holds the list of MallOrderBean rows from an order query; the package-private field is null
 * until set.
 */
package com.obraren.xmaili.business.net.bean.order;

import java.util.ArrayList;

public class OrderResultBean {

    ArrayList<MallOrderBean> mallOrderList;


    public ArrayList<MallOrderBean> getMallOrderList() {
        return mallOrderList;
    }

    public void setMallOrderList(ArrayList<MallOrderBean> mallOrderList) {
        this.mallOrderList = mallOrderList;
    }
}
