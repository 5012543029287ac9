/*
 * Holds the trade number a caller passes to the Alipay payment control; the test expects it to
 * equal the order's transaction_id.
 */
package com.tencent.cloudpay.pojo;

/**
 * 调起支付宝支付控件所需要的参数
 */
public class AlipayJsapiArguments {
    private String trade_no;      // 支付宝交易号

    public String getTrade_no() {
        return trade_no;
    }
}
