/*
 * One refund as the gateway returns it. QueryRefundService turns each into a
 * QueryRefundResponse.Refund, copying out_refund_no and refund_fee and taking the state from
 * CommonUtils.checkAndGetRefundState; RefundService passes the refund call's content to that same
 * method.
 */
package com.tencent.cloudpay.pojo;

/**
 * 后台返回的退款单. 平台退款状态在与pay_platform对应的ext中
 */
public class RefundOrderContent {
    private String out_trade_no;     // 商户原订单号
    private String out_refund_no;    // 商户退款单号
    private long refund_fee;         // 退款金额
    private WxpayRefundOrderContentExt wxpay_refund_order_content_ext;
    private AlipayRefundOrderContentExt alipay_refund_order_content_ext;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getOut_refund_no() {
        return out_refund_no;
    }

    public long getRefund_fee() {
        return refund_fee;
    }

    public WxpayRefundOrderContentExt getWxpay_refund_order_content_ext() {
        return wxpay_refund_order_content_ext;
    }

    public AlipayRefundOrderContentExt getAlipay_refund_order_content_ext() {
        return alipay_refund_order_content_ext;
    }
}
