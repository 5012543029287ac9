package com.tencent.cloudpay.pojo;

public class PayContent {
    String out_trade_no; //商户系统内部的订单号
    String author_code;
    /**
     * A 10-digit timestamp counts seconds. 0 disables expiry.
     */
    long time_expire;    //订单失效时间, 10位时间戳。 0 表示无过期时间
    /**
     * In fen, so 1999 means 19.99 CNY.
     */
    int total_fee;       //订单总金额，单位为分。
    String fee_type;      //默认：CNY
    String body;          //商品描述
    String detail;        ////可选，goods_detail 商品详细列表，使用Json格式，传输签名前请务必使用CDATA标签将JSON文本串保护起来。明细列表
    WxpayPayContentExt wxpay_pay_content_ext; //微信支付参数
    AlipayPayContentExt alipay_pay_content_ext; //支付宝支付参数
}
