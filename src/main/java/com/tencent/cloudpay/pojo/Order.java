/*
 * Holds the SDK's local view of one order, built from the gateway's order_content and pay_mch_key.
 * Every field has a setter so the builder can fill it step by step. state is local: the tests
 * expect kCloudPaySdkLocalStateUserPaying right after a micro pay, Success after the gateway marks
 * it paid and Closed after closeOrder.
 */
package com.tencent.cloudpay.pojo;

/**
 * 订单, 由CommonUtils.checkAndInitOrder从后台的order_content和pay_mch_key得到
 */
public class Order {
    private String out_trade_no;     // 商户订单号
    private String transaction_id;   // 支付平台的订单号
    private long total_fee;          // 订单总金额, 单位为分
    private int pay_platform;        // 支付平台, 见 PayPlatform
    private Detail detail;           // 商品详细列表
    /**
     * An Order is a snapshot; it does not change when the gateway's record changes, so callers
     * query again, as Example does after markPaid.
     */
    private int state;               // 本地订单状态, 见 State.kCloudPaySdkLocalState*

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public long getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(long total_fee) {
        this.total_fee = total_fee;
    }

    public int getPay_platform() {
        return pay_platform;
    }

    public void setPay_platform(int pay_platform) {
        this.pay_platform = pay_platform;
    }

    public Detail getDetail() {
        return detail;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
