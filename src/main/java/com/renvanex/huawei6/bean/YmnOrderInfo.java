package com.renvanex.huawei6.bean;

/**
 * 游戏下单参数(client_callback 的 JSON)
 * developerPayload : {"order_no":"订单号" ,"notify_url":"回调地址"}
 * priceType : 0 消耗型商品, 1 非消耗型商品, 2 订阅型商品
 * number : 华为商品ID
 * productId : 商品ID
 */
public class YmnOrderInfo {
    private String developerPayload;
    private int priceType;
    private String number;
    private String productId;

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public int getPriceType() {
        return priceType;
    }

    public String getNumber() {
        return number;
    }

    public String getProductId() {
        return productId;
    }
}
