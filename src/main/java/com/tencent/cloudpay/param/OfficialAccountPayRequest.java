/*
 * Mutable parameter bag for an official-account payment order. It has only the implicit
 * constructor, so every field starts as zero or null and is filled through setters. Which user
 * identifier must be set is not enforced here, because the WeChat and Alipay id fields are
 * independent and any of them may stay null. Most accessors keep snake_case names such as
 * getOut_trade_no, but the notify URL uses camelCase in getCallerNotifyUrl.
 */
package com.tencent.cloudpay.param;

public class OfficialAccountPayRequest {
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
     * 微信的open_id
     */
    private String wx_open_id;
    /**
     * 微信子商户的open_id
     */
    private String wx_sub_open_id;
    /**
     * 支付宝用户id
     */
    private String ali_user_id;
    /**
     * 订单失效时间
     */
    private long time_expire;
    /**
     * 异步通知的url
     */
    private String caller_notify_url;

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

    public void setTotal_fee(long total_fee) {
        this.total_fee = total_fee;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getWx_open_id() {
        return wx_open_id;
    }

    public void setWx_open_id(String wx_open_id) {
        this.wx_open_id = wx_open_id;
    }

    public String getWx_sub_open_id() {
        return wx_sub_open_id;
    }

    public void setWx_sub_open_id(String wx_sub_open_id) {
        this.wx_sub_open_id = wx_sub_open_id;
    }

    public String getAli_user_id() {
        return ali_user_id;
    }

    public void setAli_user_id(String ali_user_id) {
        this.ali_user_id = ali_user_id;
    }

    /**
     * The expiry is stored as a raw long with no unit or format applied, and it stays 0 if never
     * set.
     */
    public long getTime_expire() {
        return time_expire;
    }

    public void setTime_expire(long time_expire) {
        this.time_expire = time_expire;
    }

    public String getCallerNotifyUrl() {
        return caller_notify_url;
    }

    public void setCallerNotifyUrl(String caller_notify_url) {
        this.caller_notify_url = caller_notify_url;
    }
}
