/*
 * Proxy settings stored by CloudPay.setProxy; the credentials default to empty strings.
 */
package com.tencent.cloudpay.config;

public class HttpProxy {
    public String hostname;
    public int port;
    public String username = "";
    public String password = "";
}
