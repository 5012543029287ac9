/*
 * Wraps the Order that QueryOrderService.onSuccess builds from the gateway's query_order data.
 */
package com.tencent.cloudpay.param;

import com.tencent.cloudpay.pojo.Order;

public class QueryOrderResponse {
    /**
     * 订单详细信息
     */
    private Order order;

    public QueryOrderResponse(Order order) {
        this.order = order;
    }

    public Order getOrder() {
        return order;
    }
}
