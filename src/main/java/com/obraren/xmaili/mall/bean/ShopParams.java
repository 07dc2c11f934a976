package com.obraren.xmaili.mall.bean;

/**
 * The shop page to open, parsed from the "shopParams" JSON of a mall route, e.g. {"id":"5860"}.
 * Without an id the shop's home page opens.
 */
public class ShopParams {
    /**
     * Product id.
     */
    private String id;
    /**
     * Where the product was shown (the route's productPositionType), reported with the page.
     */
    private int positionType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPositionType() {
        return positionType;
    }

    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }
}
