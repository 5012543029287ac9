package com.tencent.cloudpay.exception;

/**
 * Unchecked, so code that verifies an authentication code need not declare it.
 */
public class CPayAuthenCodeCheckFail extends RuntimeException {
    /**
     * 构造方法
     * @param msg 异常信息
     */
    public CPayAuthenCodeCheckFail(String msg) {
        super(msg);
    }

    /**
     * 构造方法
     * @param message 异常信息
     * @param cause cause
     */
    public CPayAuthenCodeCheckFail(String message, Throwable cause) {
        super(message, cause);
    }
}
