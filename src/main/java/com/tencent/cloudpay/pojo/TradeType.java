package com.tencent.cloudpay.pojo;

/**
 * getValue() is not the same as ordinal(): OneCodePay has ordinal 7 but value 8, and value 7 is
 * unused.
 */
public enum TradeType {
    NotSpecified(0),
    MicroPay(1),                      //刷卡支付 pay_auth_code
    ScanCodePay(2),//扫码支付 code_url  喜酒：gift_url
    OfficialAccountPay(3),            //公众号支付 open_id
    AppPay(4),                        //app支付  app_info
    WavePay(5),                       //摇一摇支付 open_id
    MobileWebPay(6),                  //手机网站支付 web_info
    OneCodePay(8),                    // 一码付
    ;
    int value;

    TradeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
