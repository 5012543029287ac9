/*
 * Query-order reply: the shared envelope plus a query_order payload that reuses OrderInnerData.
 */
package com.tencent.cloudpay.param;

public class QueryOrderBackendResponse extends BaseBackendResponse {
    /**
     * Package-private field, reachable directly from the same package as well as through its
     * accessors.
     */
    BaseBackendResponse.OrderInnerData query_order;

    public OrderInnerData getQuery_order() {
        return query_order;
    }

    public void setQuery_order(OrderInnerData query_order) {
        this.query_order = query_order;
    }
}
