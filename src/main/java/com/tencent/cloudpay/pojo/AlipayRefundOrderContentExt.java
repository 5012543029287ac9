/*
 * Has only a getter, so state is filled from the gateway's JSON and is 0 when absent.
 */
package com.tencent.cloudpay.pojo;

/**
 * Alipay-specific refund details.
 */
public class AlipayRefundOrderContentExt {
    private int state;      // 支付宝退款状态, 取值见 State.kAlipayRefundState*

    public int getState() {
        return state;
    }
}
