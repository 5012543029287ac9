/*
 * Refund-query reply: the shared envelope plus a payload holding a list of refund order contents.
 */
package com.tencent.cloudpay.param;

import com.tencent.cloudpay.pojo.RefundOrderContent;

import java.util.List;

public class QueryRefundBackendResponse extends BaseBackendResponse {
    /**
     * Extends BaseInnerData rather than OrderInnerData, so it carries the nonce and merchant key
     * with a list of refund contents in place of one order. The list is null if it was never set.
     */
    public static class QueryRefundInnerData extends BaseBackendResponse.BaseInnerData {
        List<RefundOrderContent> refund_order_content;

        public List<RefundOrderContent> getRefund_order_content() {
            return refund_order_content;
        }

        public void setRefund_order_content(List<RefundOrderContent> refund_order_content) {
            this.refund_order_content = refund_order_content;
        }
    }

    QueryRefundInnerData query_refund_order;

    public QueryRefundInnerData getQuery_refund_order() {
        return query_refund_order;
    }

    public void setQuery_refund_order(QueryRefundInnerData query_refund_order) {
        this.query_refund_order = query_refund_order;
    }
}
