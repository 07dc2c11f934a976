package com.obraren.xmaili.business.net.bean.invite;

/**
 * Result of opening a red packet.
 */
public class OpenRedpackBean {

    /**
     * Red packet value; shown as given.
     */
    private String redpack;

    public String getRedpack() {
        return redpack;
    }

    public void setRedpack(String redpack) {
        this.redpack = redpack;
    }
}
