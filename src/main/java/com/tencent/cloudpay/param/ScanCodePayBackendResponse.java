/*
 * Models the gateway's answer to a scan code pay: the common fields come from BaseBackendResponse,
 * and scan_code_pay adds code_url to the order data of OrderInnerData. The test expects
 * CloudPay.scanCodePay to return that code_url.
 */
package com.tencent.cloudpay.param;

public class ScanCodePayBackendResponse extends BaseBackendResponse {

    public static class ScanCodePayInnerData extends OrderInnerData {
        /**
         * 用户扫码支付的二维码链接
         */
        private String code_url;

        public String getCode_url() {
            return code_url;
        }
    }

    private ScanCodePayInnerData scan_code_pay;

    public ScanCodePayInnerData getScan_code_pay() {
        return scan_code_pay;
    }
}
