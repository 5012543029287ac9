/*
 * Checks State's two converters against tables whose rows read {pay platform, platform state,
 * expected local state}. Platform 1 rows use the Wxpay constants and platform 2 rows the Alipay
 * ones, while platform 3, which neither table handles, shows the fallback. Each test feeds one
 * table to assertStates, whose flag picks the converter.
 */
package com.tencent.cloudpay.pojo;

import static com.tencent.cloudpay.pojo.State.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class StateTest {
    /**
     * refund picks convertToLocalRefundState over convertToLocalState; the message names platform
     * and state so a failing row can be found.
     */
    private static void assertStates(int[][] platformStateLocal, boolean refund) {
        for (int[] c : platformStateLocal) {
            int local = refund ? convertToLocalRefundState(c[0], c[1]) : convertToLocalState(c[0], c[1]);
            assertEquals(c[2], local, "platform " + c[0] + " state " + c[1]);
        }
    }

    @Test
    void orderStatesOfBothPlatformsAndAnUnknownOne() {
        // Several platform states fold into one local state, for example four Wxpay states all
        // give Fail. Alipay's Finish is expected to give Init, not Success, and platform 3 gives
        // Init even with a Wxpay success state.
        assertStates(new int[][]{
                {1, kWxpayOrderStateMicropaySuccess, kCloudPaySdkLocalStateSuccess},
                {1, kWxpayOrderStateUnifiedorderSuccess, kCloudPaySdkLocalStateSuccess},
                {1, kWxpayOrderStateMicropayNotpay, kCloudPaySdkLocalStateFail},
                {1, kWxpayOrderStatePayerror, kCloudPaySdkLocalStateFail},
                {1, kWxpayOrderStateRevoked, kCloudPaySdkLocalStateFail},
                {1, kWxpayOrderStateVoid, kCloudPaySdkLocalStateFail},
                {1, kWxpayOrderStateRefund, kCloudPaySdkLocalStateRefund},
                {1, kWxpayOrderStateUserpaying, kCloudPaySdkLocalStateUserPaying},
                {1, kWxpayOrderStateUnifiedOrderNotpay, kCloudPaySdkLocalStateUserPaying},
                {1, kWxpayOrderStateClosed, kCloudPaySdkLocalStateClosed},
                {1, kWxpayOrderStateInit, kCloudPaySdkLocalStateInit},
                {2, kAlipayOrderStateWaitBuyerPay, kCloudPaySdkLocalStateUserPaying},
                {2, kAlipayOrderStateSuccess, kCloudPaySdkLocalStateSuccess},
                {2, kAlipayOrderStateClosed, kCloudPaySdkLocalStateClosed},
                {2, kAlipayOrderStateVoid, kCloudPaySdkLocalStateFail},
                {2, kAlipayOrderStateFinish, kCloudPaySdkLocalStateInit},
                {3, kWxpayOrderStateMicropaySuccess, kCloudPaySdkLocalStateInit},
        }, false);
    }

    @Test
    void refundStatesOfBothPlatformsAndAnUnknownOne() {
        // A state of 0 on either known platform, and any state on platform 3, is expected to give
        // RefundLocalStateNone; Wxpay Init and Processing both count as Processing.
        assertStates(new int[][]{
                {1, kWxpayRefundOrderStateSuccess, kCloudPaySdkRefundLocalStateSuccess},
                {1, kWxpayRefundOrderStateFail, kCloudPaySdkRefundLocalStateFail},
                {1, kWxpayRefundOrderStateChange, kCloudPaySdkRefundLocalStateFail},
                {1, kWxpayRefundOrderStateVoid, kCloudPaySdkRefundLocalStateFail},
                {1, kWxpayRefundOrderStateInit, kCloudPaySdkRefundLocalStateProcessing},
                {1, kWxpayRefundOrderStateProcessing, kCloudPaySdkRefundLocalStateProcessing},
                {1, 0, kCloudPaySdkRefundLocalStateNone},
                {2, kAlipayRefundStateInit, kCloudPaySdkRefundLocalStateProcessing},
                {2, kAlipayRefundStateSuccess, kCloudPaySdkRefundLocalStateSuccess},
                {2, kAlipayRefundStateFail, kCloudPaySdkRefundLocalStateFail},
                {2, 0, kCloudPaySdkRefundLocalStateNone},
                {3, kWxpayRefundOrderStateSuccess, kCloudPaySdkRefundLocalStateNone},
        }, true);
    }
}
