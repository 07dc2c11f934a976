/*
 * Holds four values: an operate code, a message type, a money value and a money unit. The three
 * ints start at 0, and moneyUnit starts at null until it is set.
 */
package com.obraren.xmaili.push.data;

public class ResponseParams {
    private String moneyUnit;
    private int messageType = 0;
    private int moneyValue = 0;
    private int operate = 0;

    public int getOperate() {
        return this.operate;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public int getMessageType() {
        return this.messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getMoneyValue() {
        return this.moneyValue;
    }

    public void setMoneyValue(int moneyValue) {
        this.moneyValue = moneyValue;
    }

    public String getMoneyUnit() {
        return this.moneyUnit;
    }

    public void setMoneyUnit(String moneyUnit) {
        this.moneyUnit = moneyUnit;
    }
}
