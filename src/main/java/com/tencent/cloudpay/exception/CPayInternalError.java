package com.tencent.cloudpay.exception;

/**
 * 内部错误
 */
public class CPayInternalError extends RuntimeException {
    /**
     * 构造方法
     * @param msg 异常信息
     */
    public CPayInternalError(String msg) {
        // Only a message is kept; there is no constructor taking a cause.
        super(msg);
    }
}
