/*
 * Holds WeChat Pay-specific order details: trade state, merchant attach data, bank type, goods
 * tag, coupon total, count and entries, product and prepare ids, state text and payment limit.
 * Accessors come first and private fields last. Values and list references are stored and returned
 * without copying. State.convertToLocalState turns the trade state into a local one when the
 * platform is 1, for example 9 to UserPaying or 7 to Closed.
 */
package com.tencent.cloudpay.pojo;

import java.util.List;

public class WxpayOrderContentExt {
    public int getCurrent_trade_state() {
        return current_trade_state;
    }

    public void setCurrent_trade_state(int current_trade_state) {
        this.current_trade_state = current_trade_state;
    }

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public String getBank_type() {
        return bank_type;
    }

    public void setBank_type(String bank_type) {
        this.bank_type = bank_type;
    }

    public String getGoods_tag() {
        return goods_tag;
    }

    public void setGoods_tag(String goods_tag) {
        this.goods_tag = goods_tag;
    }

    public int getCoupon_fee() {
        return coupon_fee;
    }

    public void setCoupon_fee(int coupon_fee) {
        this.coupon_fee = coupon_fee;
    }

    public int getCoupon_count() {
        return coupon_count;
    }

    public void setCoupon_count(int coupon_count) {
        this.coupon_count = coupon_count;
    }

    /**
     * Returns the stored list itself, so edits through it change this object.
     */
    public List<WxpayCouponInfo> getCoupon_infos() {
        return coupon_infos;
    }

    /**
     * Stores the reference as given and leaves coupon_count untouched, so callers must keep the
     * two in step.
     */
    public void setCoupon_infos(List<WxpayCouponInfo> coupon_infos) {
        this.coupon_infos = coupon_infos;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getPrepare_id() {
        return prepare_id;
    }

    public void setPrepare_id(String prepare_id) {
        this.prepare_id = prepare_id;
    }

    public String getTrade_state_desc() {
        return trade_state_desc;
    }

    public void setTrade_state_desc(String trade_state_desc) {
        this.trade_state_desc = trade_state_desc;
    }

    public String getLimit_pay() {
        return limit_pay;
    }

    public void setLimit_pay(String limit_pay) {
        this.limit_pay = limit_pay;
    }

    private int current_trade_state;    // 交易状态, 取值见 State.kWxpayOrderState*
    /**
     * String and list fields are set to null explicitly, the same as Java's default; the int
     * fields start at 0.
     */
    private String attach = null;       // 商家数据包，原样返回
    private String bank_type = null;        // 付款银行类型，银行简码
    private String goods_tag = null;        // 商品标记，使用代金券或立减优惠功能时需要的参数
    private int coupon_fee;           // “代金券或立减优惠”金额<=订单总金额，订单总金额-“代金券或立减优惠”金额=现金支付金额，如果“代金券或立减优惠”金额大于订单总金额，则该笔单充值代金券或立减优惠活动被取消
    private int coupon_count;       // 代金券和立减优惠的总个数, 与coupon_info 个数匹配
    private List<WxpayCouponInfo> coupon_infos = null; //代金券信息或立减优惠信息
    private String product_id = null;           //使用扫码支付时传入的商品ID
    private String prepare_id = null;           //使用公众号支付时传入的prepare id
    private String trade_state_desc = null;     // 交易状态描述信息, 可返回给前端
    private String limit_pay = null;    //no_credit:指定不能使用信用卡支付
}
