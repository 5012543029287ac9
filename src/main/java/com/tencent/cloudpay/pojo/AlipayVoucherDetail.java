/*
 * Read-only view of one voucher the gateway reports. There are only getters, so every field is set
 * when the JSON is parsed and stays null or 0 when absent. The three amounts are long, like the
 * order fees, while WxpayCouponInfo keeps its amount as an int.
 */
package com.tencent.cloudpay.pojo;

/**
 * 支付宝优惠券信息
 */
public class AlipayVoucherDetail {
    private String branch;
    private String type;                  // 券类型
    private long amount;                  // 优惠券面额
    private long merchant_contribute;     // 商家出资
    /**
     * Nothing here checks that merchant_contribute and other_contribute add up to amount; values
     * are kept exactly as received.
     */
    private long other_contribute;        // 其他出资方出资
    private String voucher_id;            // 券id
    private String name;                  // 券名称
    private String memo;                  // 优惠券备注
    private String template_id;           // 券模板id

    public String getBranch() {
        return branch;
    }

    public String getType() {
        return type;
    }

    public long getAmount() {
        return amount;
    }

    public long getMerchant_contribute() {
        return merchant_contribute;
    }

    public long getOther_contribute() {
        return other_contribute;
    }

    public String getVoucher_id() {
        return voucher_id;
    }

    public String getName() {
        return name;
    }

    public String getMemo() {
        return memo;
    }

    public String getTemplate_id() {
        return template_id;
    }
}
