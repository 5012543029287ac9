/*
 * Holds WeChat Pay refund details: the platform refund state, cash, settlement and coupon refund
 * amounts, coupon refund entries, and refund account, channel and receiving-account strings.
 * Accessors come before the private fields and keep values and references as given. The state int
 * feeds State.convertToLocalRefundState with platform 1. For example, 4 (Processing) becomes local
 * Processing and 5 (Change) becomes local Fail.
 */
package com.tencent.cloudpay.pojo;

import java.util.List;

public class WxpayRefundOrderContentExt {
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCash_refund_fee() {
        return cash_refund_fee;
    }

    public void setCash_refund_fee(int cash_refund_fee) {
        this.cash_refund_fee = cash_refund_fee;
    }

    public int getSettlement_refund_fee() {
        return settlement_refund_fee;
    }

    public void setSettlement_refund_fee(int settlement_refund_fee) {
        this.settlement_refund_fee = settlement_refund_fee;
    }

    public int getCoupon_refund_fee() {
        return coupon_refund_fee;
    }

    public void setCoupon_refund_fee(int coupon_refund_fee) {
        this.coupon_refund_fee = coupon_refund_fee;
    }

    public int getCoupon_refund_count() {
        return coupon_refund_count;
    }

    public void setCoupon_refund_count(int coupon_refund_count) {
        this.coupon_refund_count = coupon_refund_count;
    }

    /**
     * Returns the stored list, not a copy; edits through it change this object.
     */
    public List<WxpayCouponInfo> getCoupon_refund_infos() {
        return coupon_refund_infos;
    }

    /**
     * Stores the reference and does not update coupon_refund_count, so callers keep the count and
     * list consistent.
     */
    public void setCoupon_refund_infos(List<WxpayCouponInfo> coupon_refund_infos) {
        this.coupon_refund_infos = coupon_refund_infos;
    }

    public String getRefund_account() {
        return refund_account;
    }

    public void setRefund_account(String refund_account) {
        this.refund_account = refund_account;
    }

    public String getRefund_channel() {
        return refund_channel;
    }

    public void setRefund_channel(String refund_channel) {
        this.refund_channel = refund_channel;
    }

    public String getRefund_recv_account() {
        return refund_recv_account;
    }

    public void setRefund_recv_account(String refund_recv_account) {
        this.refund_recv_account = refund_recv_account;
    }

    private int state;                     //微信退款状态, 取值见 State.kWxpayRefundOrderState*
    /**
     * The int amounts read 0 when never set, so 0 cannot separate nothing refunded from not filled
     * in.
     */
    private int cash_refund_fee;                //退款中现金金额
    private int settlement_refund_fee;         //退款中应结算金额
    private int coupon_refund_fee;             //代金券或立减优惠退款金额总额
    private int coupon_refund_count;           //代金券或立减优惠个数
    /**
     * Null until set; nothing here checks that its size matches coupon_refund_count.
     */
    private List<WxpayCouponInfo> coupon_refund_infos; //代金券或立减优惠退款信息列表
    private String refund_account;                     //微信退款入账账户 REFUND_SOURCE_UNSETTLED_FUNDS：未结算资金， REFUND_SOURCE_RECHARGE_FUNDS：可用余额
    private String refund_channel;                     //微信退款渠道 ORIGINAL：原路退款，BALANCE：退回到余额
    private String refund_recv_account;                //退汇资金流向 不填 默认是退款发起方，填写 - 接收方
}
