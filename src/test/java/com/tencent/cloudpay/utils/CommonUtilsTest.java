/*
 * Tests CommonUtils' checks on backend order and refund data, built by Gson from inline JSON
 * fixtures. checkAndInitOrder must refuse a null or incomplete order and demand the ext that
 * matches pay_platform. It must turn a valid order into an Order with its state converted and the
 * detail string parsed back. checkAndGetRefundState likewise needs the ext of the refund's
 * platform.
 */
package com.tencent.cloudpay.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.gson.Gson;
import com.tencent.cloudpay.exception.CPayResponseInvalid;
import com.tencent.cloudpay.param.BaseBackendResponse.OrderInnerData;
import com.tencent.cloudpay.param.RefundBackendResponse.RefundInnerData;
import com.tencent.cloudpay.pojo.Detail;
import com.tencent.cloudpay.pojo.Order;
import com.tencent.cloudpay.pojo.RefundOrderContent;
import com.tencent.cloudpay.pojo.State;

import java.util.Collections;

import org.junit.jupiter.api.Test;

class CommonUtilsTest {
    /**
     * Every single quote becomes a double quote before parsing, so fixtures are written with
     * single quotes and may not contain an apostrophe inside a value.
     */
    private static <T> T json(String json, Class<T> type) {
        return new Gson().fromJson(json.replace('\'', '"'), type);
    }

    private static OrderInnerData order(String json) {
        return json(json, OrderInnerData.class);
    }

    @Test
    void checkAndInitOrderRejectsEachMissingPart() {
        // The first three cases are null data, no order_content, and no pay_mch_key.
        assertThrows(CPayResponseInvalid.class, () -> CommonUtils.checkAndInitOrder(null));
        assertThrows(CPayResponseInvalid.class, () -> CommonUtils.checkAndInitOrder(
                order("{'pay_mch_key':{'pay_platform':1}}")));
        assertThrows(CPayResponseInvalid.class, () -> CommonUtils.checkAndInitOrder(
                order("{'order_content':{'out_trade_no':'o'}}")));
        // each platform needs its own ext
        assertThrows(CPayResponseInvalid.class, () -> CommonUtils.checkAndInitOrder(order(
                "{'pay_mch_key':{'pay_platform':1},'order_content':{'alipay_order_content_ext':{}}}")));
        assertThrows(CPayResponseInvalid.class, () -> CommonUtils.checkAndInitOrder(order(
                "{'pay_mch_key':{'pay_platform':2},'order_content':{'wxpay_order_content_ext':{}}}")));
        // other platforms need none
        assertEquals(State.kCloudPaySdkLocalStateInit, CommonUtils.checkAndInitOrder(
                order("{'pay_mch_key':{'pay_platform':0},'order_content':{}}")).getState());
    }

    @Test
    void checkAndInitOrderReadsTheOrderAndParsesTheDetailBack() {
        Detail sent = new Detail(Collections.singletonList(new Detail.Goods("g-1", "coffee", 2, 999)));
        // the services send detail as a JSON string
        String detail = new Gson().toJson(new Gson().toJson(sent));
        Order order = CommonUtils.checkAndInitOrder(order("{'pay_mch_key':{'pay_platform':2},'order_content':{"
                + "'out_trade_no':'o-1','transaction_id':'','total_fee':1998,'detail':" + detail
                + ",'alipay_order_content_ext':{'current_trade_state':4}}}"));
        assertEquals("o-1", order.getOut_trade_no());
        // An empty transaction_id comes back as null.
        assertNull(order.getTransaction_id());
        // This is the fixture's total_fee, equal here to 2 × 999 from the goods.
        assertEquals(1998, order.getTotal_fee());
        assertEquals(2, order.getPay_platform());
        assertEquals(State.kCloudPaySdkLocalStateUserPaying, order.getState());
        Detail.Goods goods = order.getDetail().getGoods_detail().get(0);
        assertEquals("coffee", goods.getGoods_name());
        assertEquals(2, goods.getQuantity());
        assertEquals(999, goods.getPrice());
    }

    @Test
    void checkAndGetRefundStateNeedsThePlatformExt() {
        RefundInnerData wxpay = json("{'pay_mch_key':{'pay_platform':1}}", RefundInnerData.class);
        RefundInnerData alipay = json("{'pay_mch_key':{'pay_platform':2}}", RefundInnerData.class);
        RefundOrderContent wxpayDone = json("{'wxpay_refund_order_content_ext':{'state':2}}", RefundOrderContent.class);
        RefundOrderContent alipayInit = json("{'alipay_refund_order_content_ext':{'state':1}}", RefundOrderContent.class);
        // Wxpay state 2 is expected to give Success and Alipay state 1 Processing; swapped exts, a
        // null content or a missing pay_mch_key must all throw.
        assertEquals(State.kCloudPaySdkRefundLocalStateSuccess, CommonUtils.checkAndGetRefundState(wxpay, wxpayDone));
        assertEquals(State.kCloudPaySdkRefundLocalStateProcessing, CommonUtils.checkAndGetRefundState(alipay, alipayInit));
        assertThrows(CPayResponseInvalid.class, () -> CommonUtils.checkAndGetRefundState(wxpay, alipayInit));
        assertThrows(CPayResponseInvalid.class, () -> CommonUtils.checkAndGetRefundState(alipay, wxpayDone));
        assertThrows(CPayResponseInvalid.class, () -> CommonUtils.checkAndGetRefundState(wxpay, null));
        assertThrows(CPayResponseInvalid.class, () -> CommonUtils.checkAndGetRefundState(
                json("{}", RefundInnerData.class), wxpayDone));
    }
}
