/*
 * Only a setter exists; the test finds product_id in the sent pay_content under
 * wxpay_pay_content_ext.
 */
package com.tencent.cloudpay.pojo;

/**
 * 微信支付参数, 随pay_content发送
 */
public class WxpayPayContentExt {
    private String product_id;    // 扫码支付的商品ID

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }
}
