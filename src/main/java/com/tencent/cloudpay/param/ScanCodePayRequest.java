/*
 * Carries the caller's input for a scan code pay. Having no constructor besides the default, it is
 * filled through setters, as the test does; any field left unset keeps its default, so time_expire
 * is 0 and detail null. The SDK reads it through the getters when building the request.
 */
package com.tencent.cloudpay.param;

import com.tencent.cloudpay.pojo.Detail;

public class ScanCodePayRequest {
    /**
     * 支付平台编码
     */
    private int pay_platform;
    /**
     * 商户订单号
     */
    private String out_trade_no;
    /**
     * 支付金额
     */
    private long total_fee;
    /**
     * 商品描述
     */
    private String body;
    /**
     * 订单失效时间
     */
    private long time_expire;
    /**
     * 微信扫码支付的商品ID
     */
    private String product_id;
    /**
     * 商品详细列表
     */
    private Detail detail;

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

    public long getTotal_fee() {
        return total_fee;
    }

    /**
     * The test pays 500 here; Order reports fees in fen.
     */
    public void setTotal_fee(long total_fee) {
        this.total_fee = total_fee;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public long getTime_expire() {
        return time_expire;
    }

    public void setTime_expire(long time_expire) {
        this.time_expire = time_expire;
    }

    public String getProduct_id() {
        return product_id;
    }

    /**
     * The test finds this value in the sent request under
     * pay_content.wxpay_pay_content_ext.product_id.
     */
    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public Detail getDetail() {
        return detail;
    }

    /**
     * The Detail is sent as a JSON string of its goods list.
     */
    public void setDetail(Detail detail) {
        this.detail = detail;
    }
}
