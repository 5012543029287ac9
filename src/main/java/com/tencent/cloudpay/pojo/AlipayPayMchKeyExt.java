/*
 * Only a setter exists; the test finds user_id in the sent pay_mch_key under
 * alipay_pay_mch_key_ext.
 */
package com.tencent.cloudpay.pojo;

/**
 * 公众号支付时支付宝用户的标识, 随pay_mch_key发送
 */
public class AlipayPayMchKeyExt {
    private String user_id;       // 支付宝用户id

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
