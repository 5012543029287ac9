package com.tencent.cloudpay.exception;

/**
 * 计算签名出错
 */
public class CPayComputeAuthenCodeFail extends RuntimeException {
    /**
     * 构造方法
     * @param msg 异常信息
     */
    public CPayComputeAuthenCodeFail(String msg) {
        super(msg);
    }

    /**
     * 构造方法
     * @param message 异常信息
     * @param cause cause
     */
    public CPayComputeAuthenCodeFail(String message, Throwable cause) {
        // Passing the cause keeps the underlying exception and its stack trace for diagnosis.
        super(message, cause);
    }
}
