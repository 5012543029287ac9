/*
 * Names the two payment platforms and their fixed int codes, 1 and 2.
 */
package com.tencent.cloudpay.pojo;

public enum PayPlatform {
    WXPay(1),
    AliPay(2);

    private final int value;

    private PayPlatform(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
