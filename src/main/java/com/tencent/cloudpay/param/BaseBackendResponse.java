/*
 * Mutable holder for the common envelope of a backend reply: a status, a description, a log id and
 * an internal status. The nested payload types are reused by the per-operation reply classes,
 * which add their own payload field on top of this envelope. Field and accessor names keep the
 * snake_case form, for example getLog_id for log_id, so property names taken from the accessors
 * match the field names.
 */
package com.tencent.cloudpay.param;

import com.tencent.cloudpay.pojo.OrderContent;
import com.tencent.cloudpay.pojo.PayMchKey;

public class BaseBackendResponse {
    private int status;
    private String description;
    private long log_id;
    private int internal_status;

    /**
     * Base payload with a nonce string and a merchant key. Its fields are package-private, so code
     * in the same package can read them without the accessors.
     */
    public static class BaseInnerData {
        String nonce_str;
        PayMchKey pay_mch_key;

        public String getNonce_str() {
            return nonce_str;
        }

        public void setNonce_str(String nonce_str) {
            this.nonce_str = nonce_str;
        }

        public PayMchKey getPay_mch_key() {
            return pay_mch_key;
        }

        public void setPay_mch_key(PayMchKey pay_mch_key) {
            this.pay_mch_key = pay_mch_key;
        }
    }

    /**
     * Adds the order content to the base payload, so the micro-pay and query-order replies share
     * one payload shape.
     */
    public static class OrderInnerData extends BaseInnerData {
        OrderContent order_content;

        public OrderContent getOrder_content() {
            return order_content;
        }

        public void setOrder_content(OrderContent order_content) {
            this.order_content = order_content;
        }
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getLog_id() {
        return log_id;
    }

    public void setLog_id(long log_id) {
        this.log_id = log_id;
    }

    public int getInternal_status() {
        return internal_status;
    }

    public void setInternal_status(int internal_status) {
        this.internal_status = internal_status;
    }
}
