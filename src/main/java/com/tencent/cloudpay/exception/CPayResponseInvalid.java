package com.tencent.cloudpay.exception;

/**
 * 应答数据格式非法
 */
public class CPayResponseInvalid extends RuntimeException {
    /**
     * 构造方法
     * @param msg 异常信息
     */
    public CPayResponseInvalid(String msg) {
        // Message only; no cause can be attached to this exception.
        super(msg);
    }
}
