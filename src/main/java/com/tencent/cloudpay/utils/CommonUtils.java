/*
 * Turns backend response data into SDK results and offers small helpers for nonces, epoch-second
 * times and stack-trace text. The order and refund checks follow one path: reject missing parts
 * with CPayResponseInvalid, read pay_platform from the pay_mch_key, take the raw state from that
 * platform's extension, and hand platform and state to State for conversion to a local state. The
 * methods share no state.
 */
package com.tencent.cloudpay.utils;

import com.google.gson.Gson;
import com.tencent.cloudpay.exception.CPayResponseInvalid;
import com.tencent.cloudpay.param.BaseBackendResponse;
import com.tencent.cloudpay.pojo.AlipayOrderContentExt;
import com.tencent.cloudpay.pojo.AlipayRefundOrderContentExt;
import com.tencent.cloudpay.pojo.Detail;
import com.tencent.cloudpay.pojo.Order;
import com.tencent.cloudpay.pojo.OrderContent;
import com.tencent.cloudpay.pojo.PayMchKey;
import com.tencent.cloudpay.pojo.RefundOrderContent;
import com.tencent.cloudpay.pojo.State;
import com.tencent.cloudpay.pojo.WxpayOrderContentExt;
import com.tencent.cloudpay.pojo.WxpayRefundOrderContentExt;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.UUID;

/**
 * 各种工具类
 *
 */
public class CommonUtils {

    /**
     * True only for 101, 102 or 104; any other value, including 0, gives false.
     */
    public static boolean hitFailStatus(int status) {
        if (status == 101
                  || status == 102
                  || status == 104) {
            return true;
        }
        return false;
    }

    /**
     * 检查并解析订单数据
     * @throws CPayResponseInvalid
     */
    public static Order checkAndInitOrder(BaseBackendResponse.OrderInnerData detail_data) throws CPayResponseInvalid {
        // All null checks run before any field is read, so a missing order, order_content or
        // pay_mch_key surfaces as CPayResponseInvalid rather than a NullPointerException later.
        if (detail_data == null)  {
            throw new CPayResponseInvalid("order为空");
        }

        OrderContent orderContent = detail_data.getOrder_content();
        PayMchKey payMchKey = detail_data.getPay_mch_key();

        if (orderContent == null) {
            throw new CPayResponseInvalid("order_content为空");
        }

        if (payMchKey == null) {
            throw new CPayResponseInvalid("pay_mch_key为空");
        }

        Order order = new Order();

        final String outTradeNo = orderContent.getOut_trade_no();
        order.setOut_trade_no(outTradeNo);

        final String transactionId = orderContent.getTransaction_id();
        // An empty transaction_id is not copied, leaving the Order's field at whatever it held by
        // default.
        if (!StrUtils.isEmptyOrNull(transactionId)) {
            order.setTransaction_id(transactionId);
        }

        order.setTotal_fee(orderContent.getTotal_fee());
        order.setPay_platform(payMchKey.getPay_platform());

        // detail holds JSON parsed into a Detail by Gson; malformed JSON raises Gson's unchecked
        // JsonSyntaxException straight to the caller.
        if (!StrUtils.isEmptyOrNull(orderContent.getDetail())) {
            order.setDetail(new Gson().fromJson(orderContent.getDetail(), Detail.class));
        }
        int current_trade_state = 0;
        // Platform 1 requires the Wxpay extension and platform 2 the Alipay one; any other
        // platform keeps state 0, so a platform-5 order gets State.convertToLocalState(5, 0).
        switch (order.getPay_platform()) {
            case 1: {
                WxpayOrderContentExt wxpayOrderContentExt = orderContent.getWxpay_order_content_ext();
                if (wxpayOrderContentExt == null) {
                    throw new CPayResponseInvalid("WxpayOrderContentExt为空");
                }
                current_trade_state = wxpayOrderContentExt.getCurrent_trade_state();
                break;
            }
            case 2: {
                AlipayOrderContentExt alipayOrderContentExt = orderContent.getAlipay_order_content_ext();
                if (alipayOrderContentExt == null) {
                    throw new CPayResponseInvalid("AlipayOrderContentExt为空");
                }
                current_trade_state = alipayOrderContentExt.getCurrent_trade_state();
                break;
            }
            default:
                break;
        }
        int local_state = State.convertToLocalState(order.getPay_platform(), current_trade_state);
        order.setState(local_state);
        return order;
    }

    /**
     * 检查退款单, 由它的平台退款状态得到本地退款状态(State.kCloudPaySdkRefundLocalState*)
     * @throws CPayResponseInvalid
     */
    public static int checkAndGetRefundState(BaseBackendResponse.BaseInnerData data,
                                             RefundOrderContent refundOrderContent) throws CPayResponseInvalid {
        // data must be non-null; pay_mch_key is checked first, so a response missing both parts
        // reports the pay_mch_key error.
        if (data.getPay_mch_key() == null) {
            throw new CPayResponseInvalid("pay_mch_key为空");
        }
        if (refundOrderContent == null) {
            throw new CPayResponseInvalid("refund_order_content为空");
        }
        int pay_platform = data.getPay_mch_key().getPay_platform();
        // As in checkAndInitOrder, other platforms need no extension and are converted with 0.
        int state = 0;
        switch (pay_platform) {
            case 1: {
                WxpayRefundOrderContentExt ext = refundOrderContent.getWxpay_refund_order_content_ext();
                if (ext == null) {
                    throw new CPayResponseInvalid("WxpayRefundOrderContentExt为空");
                }
                state = ext.getState();
                break;
            }
            case 2: {
                AlipayRefundOrderContentExt ext = refundOrderContent.getAlipay_refund_order_content_ext();
                if (ext == null) {
                    throw new CPayResponseInvalid("AlipayRefundOrderContentExt为空");
                }
                state = ext.getState();
                break;
            }
            default:
                break;
        }
        return State.convertToLocalRefundState(pay_platform, state);
    }
    /**
     * A random UUID's 36-character text minus its four hyphens: 32 lowercase hex characters.
     */
    public static String generateNonceStr() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString().replace("-", "");
    }

    /**
     * delay_time is in seconds: at 1,000,500 ms this returns 1,000 + delay_time, e.g. 1,300 for
     * 300.
     */
    public static long timeExpire(long delay_time) {
        return System.currentTimeMillis() / 1000 + delay_time;
    }

    /**
     * Captures what printStackTrace would print, causes included, as a String.
     */
    public static String stackTraceToString(Exception e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);

        return sw.toString();
    }
    /**
     * Epoch seconds, truncated by the division and then narrowed to int.
     */
    public static int getNowTimestamp() {
        return (int)(System.currentTimeMillis() / 1000);
    }

    public static String getJavaVersion() {
        return System.getProperty("java.version");
    }
}
