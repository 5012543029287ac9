/*
 * Holds one Alipay funding-channel entry: amount, amount actually paid, and channel.
 */
package com.tencent.cloudpay.pojo;

class AlipayFundBill {
    long amount;        //该支付工具类型所使用的金额。单位为：元（人民币）单位为：分
    long real_amount;   //渠道实际付款金额。单位为：元（人民币）单位为：分
    String fund_channel;  //交易使用的资金渠道。ＣＡＲＤ（卡）, ＡＳＳＥＴ（资产）

}
