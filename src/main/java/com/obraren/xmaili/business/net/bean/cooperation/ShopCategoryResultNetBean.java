package com.obraren.xmaili.business.net.bean.cooperation;

import java.util.ArrayList;

/**
 * The whole category response of the partner malls; only result is read.
 */
public class ShopCategoryResultNetBean {

    private ArrayList<ShopCategoryNetBean> result;

    public ArrayList<ShopCategoryNetBean> getResult() {
        return result;
    }

    public void setResult(ArrayList<ShopCategoryNetBean> result) {
        this.result = result;
    }
}
