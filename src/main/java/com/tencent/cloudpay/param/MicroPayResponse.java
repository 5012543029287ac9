/*
 * Holds the Order a micro pay call hands back; Example and the tests read it directly through
 * getOrder.
 */
package com.tencent.cloudpay.param;

import com.tencent.cloudpay.pojo.Order;

public class MicroPayResponse {
    /**
     * 订单详细信息
     */
    private Order order;

    public MicroPayResponse(Order order) {
        this.order = order;
    }

    public Order getOrder() {
        return order;
    }
}
