/*
 * Holds a nullable Boolean pop flag and an int redpack amount, each read and written through a
 * plain getter and setter.
 */
package com.obraren.xmaili.business.net.bean.commitorder;

public class UserOrderRedpackHistoryBean {

    /**
     * Boxed Boolean, so it stays null until set, and unboxing a null value to boolean throws.
     */
    private Boolean pop;
    private int redpack;

    public Boolean getPop() {
        return pop;
    }

    public void setPop(Boolean pop) {
        this.pop = pop;
    }

    public int getRedpack() {
        return redpack;
    }

    public void setRedpack(int redpack) {
        this.redpack = redpack;
    }
}
