/*
 * Close-order reply: the shared envelope from BaseBackendResponse plus a close_order payload.
 */
package com.tencent.cloudpay.param;

public class CloseOrderBackendResponse extends BaseBackendResponse {
    private InnerData close_order;

    /**
     * Unlike the other replies' payloads, this InnerData does not extend BaseInnerData, so it
     * holds only a nonce string and no merchant key.
     */
    public static class InnerData {
        String nonce_str;

        public String getNonce_str() {
            return nonce_str;
        }

        public void setNonce_str(String nonce_str) {
            this.nonce_str = nonce_str;
        }
    }

    public InnerData getClose_order() {
        return close_order;
    }

    public void setClose_order(InnerData close_order) {
        this.close_order = close_order;
    }
}
