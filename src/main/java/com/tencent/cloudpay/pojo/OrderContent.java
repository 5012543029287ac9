/*
 * The gateway's order as parsed from JSON, with getters only. detail is still a JSON string here,
 * and platform data sits in one of the two ext objects. Order is derived from it, with detail
 * turned into a Detail.
 */
package com.tencent.cloudpay.pojo;

/**
 * 后台返回的订单内容. detail是商品详细列表的JSON字符串
 */
public class OrderContent {
    private String out_trade_no;
    private String transaction_id;
    private long total_fee;
    private String detail;
    private WxpayOrderContentExt wxpay_order_content_ext;
    private AlipayOrderContentExt alipay_order_content_ext;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public long getTotal_fee() {
        return total_fee;
    }

    public String getDetail() {
        return detail;
    }

    public WxpayOrderContentExt getWxpay_order_content_ext() {
        return wxpay_order_content_ext;
    }

    public AlipayOrderContentExt getAlipay_order_content_ext() {
        return alipay_order_content_ext;
    }
}
