/*
 * Read-only set of values a caller hands to the payment control after an official account pay; all
 * six are strings and are filled only from the gateway's JSON. The test reads package_str from the
 * returned jsapi arguments.
 */
package com.tencent.cloudpay.pojo;

/**
 * 调起微信支付控件(JSAPI)所需要的参数
 */
public class WxpayJsapiArguments {
    private String app_id;
    private String time_stamp;
    private String nonce_str;
    /**
     * The test expects "prepay_id=" followed by the order's transaction_id.
     */
    private String package_str;   // prepay_id=...
    private String sign_type;
    private String pay_sign;

    public String getApp_id() {
        return app_id;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getPackage_str() {
        return package_str;
    }

    public String getSign_type() {
        return sign_type;
    }

    public String getPay_sign() {
        return pay_sign;
    }
}
