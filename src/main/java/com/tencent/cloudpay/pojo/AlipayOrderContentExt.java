/*
 * Carries the Alipay-specific part of an order record: the platform trade state, voucher and
 * fund-bill lists, several amount breakdowns, product and royalty data, channel limits, buyer and
 * seller accounts, and times and amounts for refund and close. It has no logic of its own. Each
 * field has a plain getter and setter that store and return values exactly as given. List getters
 * and setters hand over the same list reference rather than a copy. Fields are package-private, so
 * same-package code can also read or write them directly and skip the accessors.
 */
package com.tencent.cloudpay.pojo;

import java.util.List;

public class AlipayOrderContentExt {
    /**
     * Platform trade state. State.convertToLocalState with platform 2 maps 4 to UserPaying, 2 to
     * Success, 5 to Closed, 7 to Fail, and any other value, including the default 0, to Init.
     */
    int current_trade_state;
    List<AlipayVoucherDetail> voucher_detail_list;//优惠券信息数组
    //branch, type, amount, merchant_contribute, other_contribute, voucher_id, name, memo,template_id
    List<AlipayFundBill> fund_bill_list;
    /**
     * These amount fields are primitive longs, so one never set reads 0 and cannot be told apart
     * from a real zero amount.
     */
    long discountable_amount;       //可打折金额
    long undiscountable_amount;     //不可打折金额
    long point_amount;              //支付宝积分支付的金额
    long invoice_amount;            //开票金额
    String product_code;              //产品码
    String royalty_info;             // 分账相关字段
    /**
     * Like gmt_refund and gmt_close below, a long that reads 0 when never filled in; this class
     * fixes no unit for it.
     */
    long send_pay_date;             //买入商品时间
    /**
     * Kept as the raw JSON text; nothing here parses or checks it.
     */
    String extend_params;            //业务参数, json格式
    /**
     * Enable and disable channel limits are both kept as single unparsed strings, so any separator
     * format is up to the code that builds them.
     */
    String enable_pay_channels;      //限制可用的渠道
    String disable_pay_channels;     //禁用可用的渠道
    String discount_goods_detail;      // 优惠明细;
    String buyer_logon_id;          // 买家支付宝帐号
    String seller_id;               // 卖家支付宝用户号
    String seller_email;            // 卖家支付宝帐号
    long gmt_refund;                // 退款时间
    long gmt_close;                 // 交易关闭时间
    long refund_fee;                // 交易退款金额
    String out_biz_no;/* 在整体订单退款API中，必填，商户订单交易号.在交易结束后单笔退款的场景时，这个参数是非必填的.传入时，结合out_trade_no和out_request_no检索，确保交易唯一；若支付宝交易号为空，则partner+out_trade_no+out_request_no三者组合检索，检索出交易记录并退款.
	其他场景是忽略的 */

    public int getCurrent_trade_state() {
        return current_trade_state;
    }

    public void setCurrent_trade_state(int current_trade_state) {
        this.current_trade_state = current_trade_state;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<AlipayVoucherDetail> getVoucher_detail_list() {
        return voucher_detail_list;
    }

    /**
     * Keeps the caller's list reference rather than a copy; null is accepted and stored.
     */
    public void setVoucher_detail_list(List<AlipayVoucherDetail> voucher_detail_list) {
        this.voucher_detail_list = voucher_detail_list;
    }

    /**
     * Returns the stored list itself; adding or removing entries changes this order's fund bills.
     */
    public List<AlipayFundBill> getFund_bill_list() {
        return fund_bill_list;
    }

    /**
     * Stores the given reference as is; later changes the caller makes to that list show up here.
     */
    public void setFund_bill_list(List<AlipayFundBill> fund_bill_list) {
        this.fund_bill_list = fund_bill_list;
    }

    public long getDiscountable_amount() {
        return discountable_amount;
    }

    public void setDiscountable_amount(long discountable_amount) {
        this.discountable_amount = discountable_amount;
    }

    public long getUndiscountable_amount() {
        return undiscountable_amount;
    }

    public void setUndiscountable_amount(long undiscountable_amount) {
        this.undiscountable_amount = undiscountable_amount;
    }

    public long getPoint_amount() {
        return point_amount;
    }

    public void setPoint_amount(long point_amount) {
        this.point_amount = point_amount;
    }

    public long getInvoice_amount() {
        return invoice_amount;
    }

    public void setInvoice_amount(long invoice_amount) {
        this.invoice_amount = invoice_amount;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public String getRoyalty_info() {
        return royalty_info;
    }

    public void setRoyalty_info(String royalty_info) {
        this.royalty_info = royalty_info;
    }

    public long getSend_pay_date() {
        return send_pay_date;
    }

    public void setSend_pay_date(long send_pay_date) {
        this.send_pay_date = send_pay_date;
    }

    public String getExtend_params() {
        return extend_params;
    }

    public void setExtend_params(String extend_params) {
        this.extend_params = extend_params;
    }

    public String getEnable_pay_channels() {
        return enable_pay_channels;
    }

    public void setEnable_pay_channels(String enable_pay_channels) {
        this.enable_pay_channels = enable_pay_channels;
    }

    public String getDisable_pay_channels() {
        return disable_pay_channels;
    }

    public void setDisable_pay_channels(String disable_pay_channels) {
        this.disable_pay_channels = disable_pay_channels;
    }

    public String getDiscount_goods_detail() {
        return discount_goods_detail;
    }

    public void setDiscount_goods_detail(String discount_goods_detail) {
        this.discount_goods_detail = discount_goods_detail;
    }

    public String getBuyer_logon_id() {
        return buyer_logon_id;
    }

    public void setBuyer_logon_id(String buyer_logon_id) {
        this.buyer_logon_id = buyer_logon_id;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getSeller_email() {
        return seller_email;
    }

    public void setSeller_email(String seller_email) {
        this.seller_email = seller_email;
    }

    public long getGmt_refund() {
        return gmt_refund;
    }

    public void setGmt_refund(long gmt_refund) {
        this.gmt_refund = gmt_refund;
    }

    public long getGmt_close() {
        return gmt_close;
    }

    public void setGmt_close(long gmt_close) {
        this.gmt_close = gmt_close;
    }

    public long getRefund_fee() {
        return refund_fee;
    }

    public void setRefund_fee(long refund_fee) {
        this.refund_fee = refund_fee;
    }

    public String getOut_biz_no() {
        return out_biz_no;
    }

    public void setOut_biz_no(String out_biz_no) {
        this.out_biz_no = out_biz_no;
    }
}
