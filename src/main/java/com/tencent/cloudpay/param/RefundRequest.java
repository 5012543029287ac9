/*
 * Mutable parameters for a refund against an existing merchant order. The refund has its own
 * merchant refund number and amount, sent alongside the original order's number and total.
 */
package com.tencent.cloudpay.param;

public class RefundRequest {
    /**
     * 支付平台
     */
    private int pay_platform;
    /**
     * 商品总金额
     */
    private long total_fee;
    /**
     * 退款金额
     */
    private long refund_fee;
    /**
     * 商户原订单号
     */
    private String out_trade_no;
    /**
     * 商户退款单号
     */
    private String out_refund_no;
    /**
     * 随机字符串
     */
    private String nonce_str;

    /**
     * Leaves strings null and amounts zero, so the fields can be filled through setters.
     */
    public RefundRequest() {

    }

    /**
     * Sets all six fields without checks, so a refund_fee above total_fee or a null order number
     * is stored as given.
     */
    public RefundRequest(int pay_platform, long total_fee, long refund_fee, String out_trade_no, String out_refund_no, String nonce_str) {
        this.pay_platform = pay_platform;
        this.total_fee = total_fee;
        this.refund_fee = refund_fee;
        this.out_trade_no = out_trade_no;
        this.out_refund_no = out_refund_no;
        this.nonce_str = nonce_str;
    }

    public int getPay_platform() {
        return pay_platform;
    }

    public void setPay_platform(int pay_platform) {
        this.pay_platform = pay_platform;
    }

    public long getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(long total_fee) {
        this.total_fee = total_fee;
    }

    /**
     * refund_fee and total_fee are separate longs, and nothing in this class ties one to the
     * other.
     */
    public long getRefund_fee() {
        return refund_fee;
    }

    public void setRefund_fee(long refund_fee) {
        this.refund_fee = refund_fee;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getOut_refund_no() {
        return out_refund_no;
    }

    public void setOut_refund_no(String out_refund_no) {
        this.out_refund_no = out_refund_no;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }
}
