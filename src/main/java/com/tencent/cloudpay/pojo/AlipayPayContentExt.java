/*
 * Carries Alipay-only options sent with a pay request: discountable and undiscountable amounts,
 * product code, royalty and extension data, and channels to exclude. Fields are private with plain
 * get/set pairs and no validation. An unset long reads 0 and an unset string reads null.
 */
package com.tencent.cloudpay.pojo;

public class AlipayPayContentExt {
    private long discountable_amount;       //可打折金额
    private long undiscountable_amount;     //不可打折金额
    private String product_code;             //产品码
    private String royalty_info;             //分账相关字段
    private String extend_params;            //业务扩展参数
    /**
     * Channels to exclude, kept as one unparsed string; unlike the order extension, there is no
     * matching enable field here.
     */
    private String disable_pay_channels;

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

    public String getExtend_params() {
        return extend_params;
    }

    public void setExtend_params(String extend_params) {
        this.extend_params = extend_params;
    }

    public String getDisable_pay_channels() {
        return disable_pay_channels;
    }

    public void setDisable_pay_channels(String disable_pay_channels) {
        this.disable_pay_channels = disable_pay_channels;
    }
}
