/*
 * Only setters exist; serialized into pay_mch_key under wxpay_pay_mch_key_ext, where the test
 * finds the request's wx_open_id as open_id. sub_open_id is a second, independent identifier.
 */
package com.tencent.cloudpay.pojo;

/**
 * 公众号支付时微信用户的标识, 随pay_mch_key发送
 */
public class WxpayPayMchKeyExt {
    private String open_id;       // 微信用户的open_id
    private String sub_open_id;   // 微信用户在子商户下的open_id

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public void setSub_open_id(String sub_open_id) {
        this.sub_open_id = sub_open_id;
    }
}
