/*
 * Read-only coupon entry filled from the gateway's JSON; unlike the order and voucher amounts,
 * coupon_fee is an int.
 */
package com.tencent.cloudpay.pojo;

/**
 * 微信代金券或立减优惠
 */
public class WxpayCouponInfo {
    private String coupon_id;     // 代金券或立减优惠ID
    private int coupon_type;      // 代金券类型
    private int coupon_fee;       // 代金券或立减优惠金额

    public String getCoupon_id() {
        return coupon_id;
    }

    public int getCoupon_type() {
        return coupon_type;
    }

    public int getCoupon_fee() {
        return coupon_fee;
    }
}
