/*
 * Mutable request parameters for a micro pay, where the code shown by the payer is sent with the
 * amount, order number, description and nonce. The six-argument constructor fills those required
 * fields, while detail and caller_notify_url stay null unless their setters are called. Accessors
 * use camelCase names such as getAuthorCode over the snake_case fields, unlike RefundRequest and
 * most of OfficialAccountPayRequest.
 */
package com.tencent.cloudpay.param;

import com.tencent.cloudpay.pojo.Detail;

public class MicroPayRequest {
    /**
     * 支付平台
     */
    private int pay_platform;
    /**
     * 用户被扫码的二维码字符串
     */
    private String author_code;
    /**
     * 商品总金额
     */
    private long total_fee;
    /**
     * 商户订单号
     */
    private String out_trade_no;
    /**
     * 商品描述
     */
    private String body;
    /**
     * 随机字符串
     */
    private String nonce_str;
    /**
     * 商品详细列表
     */
    private Detail detail;
    /**
     * caller的通知URL
     */
    private String caller_notify_url;

    /**
     * Leaves strings and detail null and numbers zero, for callers or mappers that fill the fields
     * through setters.
     */
    public MicroPayRequest() {

    }

    /**
     * Sets every field except detail and caller_notify_url, which stay null. No argument is
     * checked, so a null code or a zero or negative fee is stored unchanged.
     */
    public MicroPayRequest(int pay_platform, String author_code, long total_fee, String out_trade_no, String body, String nonce_str) {
        this.pay_platform = pay_platform;
        this.author_code = author_code;
        this.total_fee = total_fee;
        this.out_trade_no = out_trade_no;
        this.body = body;
        this.nonce_str = nonce_str;
    }

    public void setPayPlatform(int pay_platform) {
        this.pay_platform = pay_platform;
    }

    public int getPayPlatform() {
        return pay_platform;
    }

    public String getAuthorCode() {
        return author_code;
    }

    public void setAuthorCode(String author_code) {
        this.author_code = author_code;
    }

    /**
     * The total fee is a long stored as given, with no unit conversion or range check in this
     * class.
     */
    public long getTotalFee() {
        return total_fee;
    }

    public void setTotalFee(long total_fee) {
        this.total_fee = total_fee;
    }

    public String getOutTradeNo() {
        return out_trade_no;
    }

    public void setOutTradeNo(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getNonceStr() {
        return nonce_str;
    }

    public void setNonceStr(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public Detail getDetail() {
        return detail;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public String getCallerNotifyUrl() {
        return caller_notify_url;
    }

    public void setCallerNotifyUrl(String caller_notify_url) {
        this.caller_notify_url = caller_notify_url;
    }
}
