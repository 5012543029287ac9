package com.tencent.cloudpay.utils;

import com.google.gson.Gson;
import com.tencent.cloudpay.exception.CPayResponseInvalid;
import com.tencent.cloudpay.param.BaseBackendResponse;
import com.tencent.cloudpay.pojo.AlipayOrderContentExt;
import com.tencent.cloudpay.pojo.Detail;
import com.tencent.cloudpay.pojo.Order;
import com.tencent.cloudpay.pojo.OrderContent;
import com.tencent.cloudpay.pojo.PayMchKey;
import com.tencent.cloudpay.pojo.State;
import com.tencent.cloudpay.pojo.WxpayOrderContentExt;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.UUID;

public class CommonUtils {
    /**
     * True only for statuses 101, 102 and 104. Every other status, including unknown ones, counts
     * as not failed.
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
     * Throws CPayResponseInvalid if the data, order_content or pay_mch_key is null. It also throws
     * if the extension matching platform 1 or 2 is null.
     */
    public static Order checkAndInitOrder(BaseBackendResponse.OrderInnerData detail_data) throws CPayResponseInvalid {
        if (detail_data == null) {
            throw new CPayResponseInvalid("order为空");
        }
        OrderContent orderContent = detail_data.getOrder_content();
        PayMchKey payMchKey = detail_data.getPay_mch_key();
        if (orderContent == null)  {
            throw new CPayResponseInvalid("order_content为空");
        }
        if (payMchKey == null) {
            throw new CPayResponseInvalid("pay_mch_key为空");
        }

        Order order = new Order();
        String outTradeNo = orderContent.getOut_trade_no();

        order.setOut_trade_no(outTradeNo);

        String transactionId = orderContent.getTransaction_id();
        // A null or empty transaction_id leaves the order field unset rather than empty.
        if (!StrUtils.isEmptyOrNull(transactionId)) {
            order.setTransaction_id(transactionId);
        }

        order.setTotal_fee(orderContent.getTotal_fee());
        order.setPay_platform(payMchKey.getPay_platform());
        if (!StrUtils.isEmptyOrNull(orderContent.getDetail())) {
            // detail arrives as a JSON string and is parsed into a Detail. This mirrors how the
            // services serialize it.
            order.setDetail(new Gson().fromJson(orderContent.getDetail(), Detail.class));
        }

        // 由于服务端的订单状态与本地的不一样,因此这里需要做转换
        int current_trade_state = 0;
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
        // For platforms other than 1 and 2, current_trade_state stays 0 when passed to
        // convertToLocalState.
        default:
            break;
        }

        int local_state = State.convertToLocalState(order.getPay_platform(), current_trade_state);
        order.setState(local_state);

        return order;
    }

    public static String generateNonceStr() {
        UUID uuid = UUID.randomUUID();
        // Yields 32 lowercase hex characters with the UUID dashes removed.
        return uuid.toString().replace("-", "");
    }

    public static long timeExpire(long delay_time) {
        // Returns epoch seconds plus delay_time, which is in seconds. For example, 1000500 ms with
        // a delay of 60 gives 1000 + 60 = 1060.
        return System.currentTimeMillis()/1000 + delay_time;
    }

    public static String stackTraceToString(Exception e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        return sw.toString();
    }
}
