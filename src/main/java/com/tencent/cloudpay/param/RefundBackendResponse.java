package com.tencent.cloudpay.param;

import com.tencent.cloudpay.pojo.RefundOrderContent;

public class RefundBackendResponse extends BaseBackendResponse {
    /**
     * Non-static inner class, so an instance needs an enclosing RefundBackendResponse.
     */
    class RefundInnerData extends  BaseInnerData {
        RefundOrderContent refund_order_content;
    }

    RefundInnerData refund;
}
