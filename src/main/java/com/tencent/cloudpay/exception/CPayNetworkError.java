package com.tencent.cloudpay.exception;

/**
 * 网络访问异常
 */
public class CPayNetworkError extends RuntimeException {
    /**
     * 构造方法
     * @param msg 异常信息
     */
    public CPayNetworkError(String msg) {
        super(msg);
    }

    /**
     * 构造方法
     * @param message 异常信息
     * @param cause  cause
     */
    public CPayNetworkError(String message, Throwable cause) {
        // The cause form keeps the original exception so its stack trace survives.
        super(message, cause);
    }
}
