/*
 * Models a refund response whose refund wrapper exposes the refund order content, so callers read
 * it through getRefund() and then getRefund_order_content().
 */
package com.tencent.cloudpay.param;

import com.tencent.cloudpay.pojo.RefundOrderContent;

public class RefundBackendResponse extends BaseBackendResponse {
    /**
     * Holds the single refund record, where QueryRefundInnerData holds a list.
     */
    public static class RefundInnerData extends  BaseInnerData {
        RefundOrderContent refund_order_content;

        public RefundOrderContent getRefund_order_content() {
            return refund_order_content;
        }
    }

    /**
     * Stays null unless something assigns it, since no constructor or setter in this class sets
     * it.
     */
    RefundInnerData refund;

    public RefundInnerData getRefund() {
        return refund;
    }
}
