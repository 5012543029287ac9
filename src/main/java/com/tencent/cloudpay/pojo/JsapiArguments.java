/*
 * Pairs a WeChat Pay and an Alipay JSAPI argument object; either may be null, and accessors store
 * references unchanged.
 */
package com.tencent.cloudpay.pojo;

public class JsapiArguments {
    private WxpayJsapiArguments wxpay;
    private AlipayJsapiArguments alipay;

    public WxpayJsapiArguments getWxpay() {
        return wxpay;
    }

    public void setWxpay(WxpayJsapiArguments wxpay) {
        this.wxpay = wxpay;
    }

    public AlipayJsapiArguments getAlipay() {
        return alipay;
    }

    public void setAlipay(AlipayJsapiArguments alipay) {
        this.alipay = alipay;
    }
}
