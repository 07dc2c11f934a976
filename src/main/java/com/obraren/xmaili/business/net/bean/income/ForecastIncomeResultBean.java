/*
 * Groups the forecast income figures: a product count, a reward total and a list of ProductBean
 * entries. The class does no summing, so totalCount and totalRebateAmount are taken as given
 * rather than worked out from the list.
 */
package com.obraren.xmaili.business.net.bean.income;

import com.obraren.xmaili.business.net.bean.product.ProductBean;
import java.util.ArrayList;

/**
 * Forecast income: products and totals.
 */
public class ForecastIncomeResultBean {

    /**
     * Number of products.
     */
    private int totalCount;
    /**
     * Estimated reward total in yuan.
     */
    private double totalRebateAmount;
    /**
     * The products themselves; this class does not tie the list's size to totalCount.
     */
    private ArrayList<ProductBean> productVOList;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Stored as a double, so yuan amounts carry binary rounding; for example 0.1 + 0.2 reads
     * 0.30000000000000004.
     */
    public double getTotalRebateAmount() {
        return totalRebateAmount;
    }

    public void setTotalRebateAmount(double totalRebateAmount) {
        this.totalRebateAmount = totalRebateAmount;
    }

    public ArrayList<ProductBean> getProductVOList() {
        return productVOList;
    }

    public void setProductVOList(ArrayList<ProductBean> productVOList) {
        this.productVOList = productVOList;
    }
}
