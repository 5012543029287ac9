/*
 * Defines integer codes for the SDK's local order and refund states and for each platform's own
 * order and refund states. Two static methods translate platform codes into local ones. Each
 * converter picks a branch by comparing pay_platform with PayPlatform.getValue() and then switches
 * on the platform code. An unknown platform or code falls back to Init for orders and None for
 * refunds rather than throwing. The class holds only constants and stateless methods, so calls may
 * come in any order.
 */
package com.tencent.cloudpay.pojo;

public class State {
    /**
     * Local order states. convertToLocalState never returns None (0) or Reverse (5); it produces
     * only the other six values.
     */
    public static final int kCloudPaySdkLocalStateNone = 0;
    public static final int kCloudPaySdkLocalStateInit = 1;
    public static final int kCloudPaySdkLocalStateUserPaying = 2;
    public static final int kCloudPaySdkLocalStateSuccess = 3;
    public static final int kCloudPaySdkLocalStateFail = 4;
    public static final int kCloudPaySdkLocalStateReverse = 5;
    public static final int kCloudPaySdkLocalStateRefund = 6;
    public static final int kCloudPaySdkLocalStateClosed = 7;

    // 退款状态, 仅体现退款流程的三个状态, 具体的失败原因，通过微信返回的xxx_state指定
    public final static int kCloudPaySdkRefundLocalStateNone = 0; //没有退款
    public final static int kCloudPaySdkRefundLocalStateProcessing = 1;  //退款中, 显示为退款中
    public final static int kCloudPaySdkRefundLocalStateSuccess = 2;   //退款成功，可显示 已退款, 删除退款金额
    public final static int kCloudPaySdkRefundLocalStateFail = 3;  //退款失败, 红色提示退款失败, 可重新发起部分退款或者全额退款

    /**
     * WeChat Pay order codes 1 to 11, the inputs convertToLocalState reads when pay_platform is 1.
     */
    public final static int kWxpayOrderStateInit = 1;
    public final static int kWxpayOrderStateMicropaySuccess = 2;
    public final static int kWxpayOrderStateUnifiedorderSuccess = 3;
    public final static int kWxpayOrderStateRefund = 4;
    public final static int kWxpayOrderStateMicropayNotpay = 5;
    public final static int kWxpayOrderStateUnifiedOrderNotpay = 6;
    public final static int kWxpayOrderStateClosed = 7;
    public final static int kWxpayOrderStateRevoked = 8;
    public final static int kWxpayOrderStateUserpaying = 9;
    public final static int kWxpayOrderStatePayerror = 10;
    public final static int kWxpayOrderStateVoid = 11;

    /**
     * WeChat Pay refund codes 1 to 6, read by convertToLocalRefundState when pay_platform is 1.
     */
    public final static int kWxpayRefundOrderStateInit = 1;
    public final static int kWxpayRefundOrderStateSuccess = 2;
    public final static int kWxpayRefundOrderStateFail = 3;
    public final static int kWxpayRefundOrderStateProcessing = 4;
    public final static int kWxpayRefundOrderStateChange = 5;
    public final static int kWxpayRefundOrderStateVoid = 6;

    /**
     * Alipay order codes, read by convertToLocalState when pay_platform is 2; the numbering skips
     * 3.
     */
    public final static int kAlipayOrderStateInit = 1;
    public final static int kAlipayOrderStateSuccess = 2;
    public final static int kAlipayOrderStateWaitBuyerPay = 4;
    public final static int kAlipayOrderStateClosed = 5;
    public final static int kAlipayOrderStateFinish = 6;
    public final static int kAlipayOrderStateVoid = 7;

    /**
     * Alipay refund codes; Init maps to local Processing, Success to Success and Fail to Fail.
     */
    public final static int kAlipayRefundStateInit = 1;
    public final static int kAlipayRefundStateSuccess = 2;
    public final static int kAlipayRefundStateFail = 3;

    /**
     * Example: (1, 9) returns UserPaying (2), (2, 2) returns Success (3), and (3, any) returns
     * Init (1). The two WeChat not-paid codes split: MicropayNotpay (5) gives Fail, while
     * UnifiedOrderNotpay (6) gives UserPaying.
     */
    public static int convertToLocalState(int pay_platform, int current_trade_state) {
        if (pay_platform == PayPlatform.WXPay.getValue()) {
            switch (current_trade_state) {
                case kWxpayOrderStateMicropaySuccess:
                case kWxpayOrderStateUnifiedorderSuccess:
                    return kCloudPaySdkLocalStateSuccess;
                case kWxpayOrderStateMicropayNotpay:
                case kWxpayOrderStatePayerror:
                case kWxpayOrderStateRevoked:
                case kWxpayOrderStateVoid:
                    return kCloudPaySdkLocalStateFail;
                case kWxpayOrderStateRefund:
                    return kCloudPaySdkLocalStateRefund;
                case kWxpayOrderStateUserpaying:
                case kWxpayOrderStateUnifiedOrderNotpay:
                    return kCloudPaySdkLocalStateUserPaying;
                case kWxpayOrderStateClosed:
                    return kCloudPaySdkLocalStateClosed;
                // WeChat Init (1) lands here as local Init, and so does any code outside 2 to 10,
                // such as 0 or 12.
                default:
                    return kCloudPaySdkLocalStateInit;
            }
        } else if (pay_platform == PayPlatform.AliPay.getValue()) {
            switch (current_trade_state) {
                case kAlipayOrderStateWaitBuyerPay:
                    return kCloudPaySdkLocalStateUserPaying;
                case kAlipayOrderStateSuccess:
                    return kCloudPaySdkLocalStateSuccess;
                case kAlipayOrderStateClosed:
                    return kCloudPaySdkLocalStateClosed;
                case kAlipayOrderStateVoid:
                    return kCloudPaySdkLocalStateFail;
                // Alipay codes with no case above, such as 0 or 1, become local Init.
                default:
                    return kCloudPaySdkLocalStateInit;
            }
        } else {
            return kCloudPaySdkLocalStateInit;
        }
    }

    /**
     * Example: (1, 5) Change gives Fail (3), (1, 1) Init gives Processing (1), and (2, 9) gives
     * None (0).
     */
    public static int convertToLocalRefundState(int pay_platform, int state) {
        if (pay_platform == PayPlatform.WXPay.getValue()) {
            switch (state) {
                case kWxpayRefundOrderStateSuccess:
                    return kCloudPaySdkRefundLocalStateSuccess;
                case kWxpayRefundOrderStateFail:
                case kWxpayRefundOrderStateChange:
                case kWxpayRefundOrderStateVoid:
                    return kCloudPaySdkRefundLocalStateFail;
                case kWxpayRefundOrderStateInit:
                case kWxpayRefundOrderStateProcessing:
                    return kCloudPaySdkRefundLocalStateProcessing;
                // Unknown codes and 0 report no refund instead of signalling an error.
                default:
                    return kCloudPaySdkRefundLocalStateNone;
            }
        } else if (pay_platform == PayPlatform.AliPay.getValue()) {
            switch (state) {
                case kAlipayRefundStateInit:
                    return kCloudPaySdkRefundLocalStateProcessing;
                case kAlipayRefundStateSuccess:
                    return kCloudPaySdkRefundLocalStateSuccess;
                case kAlipayRefundStateFail:
                    return kCloudPaySdkRefundLocalStateFail;
                default:
                    return kCloudPaySdkRefundLocalStateNone;
            }
        } else {
            return kCloudPaySdkRefundLocalStateNone;
        }
    }
}
