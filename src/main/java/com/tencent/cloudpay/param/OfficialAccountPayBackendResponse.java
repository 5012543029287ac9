/*
 * Official-account pay reply: the shared envelope plus a payload that adds jsapi arguments to the
 * order data.
 */
package com.tencent.cloudpay.param;

import com.tencent.cloudpay.pojo.JsapiArguments;

public class OfficialAccountPayBackendResponse extends BaseBackendResponse {

    /**
     * Inherits the nonce, merchant key and order content from OrderInnerData, so one payload
     * carries both the order and the arguments used to invoke payment.
     */
    public static class OfficialAccountPayInnerData extends OrderInnerData {
        private JsapiArguments jsapi_args;

        public JsapiArguments getJsapi_args() {
            return jsapi_args;
        }

        public void setJsapi_args(JsapiArguments jsapi_args) {
            this.jsapi_args = jsapi_args;
        }
    }

    private OfficialAccountPayInnerData official_account_pay;

    public OfficialAccountPayInnerData getOfficial_account_pay() {
        return official_account_pay;
    }

    public void setOfficial_account_pay(OfficialAccountPayInnerData official_account_pay) {
        this.official_account_pay = official_account_pay;
    }
}
