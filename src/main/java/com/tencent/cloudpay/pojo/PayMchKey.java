/*
 * Identifies a merchant account for payment: a platform code, merchant, sub-merchant and shop ids,
 * open ids to notify, and one extension object per platform. pay_platform is a plain int compared
 * against PayPlatform codes, 1 for WeChat Pay and 2 for Alipay. The fields sit at the bottom of
 * the class, and accessors store and return them unchanged.
 */
package com.tencent.cloudpay.pojo;

import java.util.List;

public class PayMchKey {
    /**
     * No default is set. A value of 0 matches neither PayPlatform code, so State's converters
     * would take their final else branch for it.
     */
    int pay_platform;

    public int getPay_platform() {
        return pay_platform;
    }

    public void setPay_platform(int pay_platform) {
        this.pay_platform = pay_platform;
    }

    public String getOut_mch_id() {
        return out_mch_id;
    }

    public void setOut_mch_id(String out_mch_id) {
        this.out_mch_id = out_mch_id;
    }

    public String getOut_sub_mch_id() {
        return out_sub_mch_id;
    }

    public void setOut_sub_mch_id(String out_sub_mch_id) {
        this.out_sub_mch_id = out_sub_mch_id;
    }

    public String getOut_shop_id() {
        return out_shop_id;
    }

    public void setOut_shop_id(String out_shop_id) {
        this.out_shop_id = out_shop_id;
    }

    /**
     * Returns the stored list directly; edits made through it change this key.
     */
    public List<String> getNotify_open_ids() {
        return notify_open_ids;
    }

    /**
     * Keeps the given reference, not a copy; null is stored as is.
     */
    public void setNotify_open_ids(List<String> notify_open_ids) {
        this.notify_open_ids = notify_open_ids;
    }

    public WxpayPayMchKeyExt getWxpay_pay_mch_key_ext() {
        return wxpay_pay_mch_key_ext;
    }

    public void setWxpay_pay_mch_key_ext(WxpayPayMchKeyExt wxpay_pay_mch_key_ext) {
        this.wxpay_pay_mch_key_ext = wxpay_pay_mch_key_ext;
    }

    public AlipayPayMchKeyExt getAlipay_pay_mch_key_ext() {
        return alipay_pay_mch_key_ext;
    }

    public void setAlipay_pay_mch_key_ext(AlipayPayMchKeyExt alipay_pay_mch_key_ext) {
        this.alipay_pay_mch_key_ext = alipay_pay_mch_key_ext;
    }

    String out_mch_id;       //微信支付商户号
    String out_sub_mch_id;    //微信子商户号，受托模式时填写
    String out_shop_id;
    List<String> notify_open_ids; //消息推送openid列表, 一般是微信号（包括服务号和订阅号）
    WxpayPayMchKeyExt wxpay_pay_mch_key_ext;
    AlipayPayMchKeyExt alipay_pay_mch_key_ext;
}
