/*
 * Carries the caller's input for listing refunds of one order: platform code, original merchant
 * order number, an optional refund number and an optional nonce. QueryRefundService copies all
 * four into the request data, and AbstractService.makeRequestData generates the nonce when it is
 * null or empty.
 */
package com.tencent.cloudpay.param;

public class QueryRefundRequest {
    /**
     * 支付平台
     */
    private int pay_platform;
    /**
     * 商户原订单号
     */
    private String out_trade_no;
    /**
     * 商户退款单号, 为空时查询该订单的全部退款
     */
    private String out_refund_no;
    /**
     * 随机字符串
     */
    private String nonce_str;

    public QueryRefundRequest() {

    }

    /**
     * Example passes null for out_refund_no to get every refund of the order; the test does the
     * same and expects both of its refunds back.
     */
    public QueryRefundRequest(int pay_platform, String out_trade_no, String out_refund_no, String nonce_str) {
        this.pay_platform = pay_platform;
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

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getOut_refund_no() {
        return out_refund_no;
    }

    /**
     * QueryRefundService puts this into the request map whatever its value, null included.
     */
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
