/*
 * Micro-pay reply: the shared envelope plus a micro_pay payload of type OrderInnerData, which
 * holds a nonce, a merchant key and the order content.
 */
package com.tencent.cloudpay.param;

public class MicroPayBackendResponse extends BaseBackendResponse {
    private OrderInnerData micro_pay;

    public OrderInnerData getMicro_pay() {
        return micro_pay;
    }

    public void setMicro_pay(OrderInnerData micro_pay) {
        this.micro_pay = micro_pay;
    }
}
