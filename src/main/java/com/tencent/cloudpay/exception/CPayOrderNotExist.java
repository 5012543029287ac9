/*
 * Unchecked exception that takes only a message; no cause can be attached to it.
 */
package com.tencent.cloudpay.exception;

/**
 * 订单不存在
 */
public class CPayOrderNotExist extends RuntimeException {
    public CPayOrderNotExist(String msg) {
        super(msg);
    }
}
