/*
 * Collects the refunds of one order that QueryRefundService.onSuccess reads from the gateway, one
 * Refund per refund order content, in the gateway's order.
 */
package com.tencent.cloudpay.param;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单的各笔退款
 */
public class QueryRefundResponse {
    public static class Refund {
        private String out_refund_no;    // 商户退款单号
        private long refund_fee;         // 退款金额
        /**
         * Already mapped to a local state by CommonUtils.checkAndGetRefundState, so callers
         * compare it with the kCloudPaySdkRefundLocalState constants.
         */
        private int state;               // 本地退款状态, 见 State.kCloudPaySdkRefundLocalState*

        public Refund(String out_refund_no, long refund_fee, int state) {
            this.out_refund_no = out_refund_no;
            this.refund_fee = refund_fee;
            this.state = state;
        }

        public String getOut_refund_no() {
            return out_refund_no;
        }

        public long getRefund_fee() {
            return refund_fee;
        }

        public int getState() {
            return state;
        }
    }

    /**
     * Starts empty, never null, so QueryRefundService adds to it directly and callers can always
     * iterate.
     */
    private List<Refund> refunds = new ArrayList<>();

    public List<Refund> getRefunds() {
        return refunds;
    }
}
