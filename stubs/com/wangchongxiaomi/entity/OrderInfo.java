/*
 * Stand-in for the channel SDK, which no registry serves and which is not rebuilt here: the order
 * that the game asks the SDK to pay. toString is what the stand-in logs.
 */
package com.wangchongxiaomi.entity;

public class OrderInfo {

    private String cpOrderID;
    private int count;
    private double amount;
    private String goodsID;
    private String goodsName;
    private String goodsDesc;
    private String extrasParams;

    public void setCpOrderID(String cpOrderID) { this.cpOrderID = cpOrderID; }
    public void setCount(int count) { this.count = count; }
    public void setAmount(double amount) { this.amount = amount; }
    public void setGoodsID(String goodsID) { this.goodsID = goodsID; }
    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
    public void setGoodsDesc(String goodsDesc) { this.goodsDesc = goodsDesc; }
    public void setExtrasParams(String extrasParams) { this.extrasParams = extrasParams; }

    public String getCpOrderID() { return cpOrderID; }
    public String getExtrasParams() { return extrasParams; }

    @Override
    public String toString() {
        return "cpOrderId=" + cpOrderID + " amount=" + amount + " count=" + count + " goodsId=" + goodsID
                + " goodsName=" + goodsName + " goodsDesc=" + goodsDesc + " extrasParams=" + extrasParams;
    }
}
