/*
 * Fixed SDK version string, logged at startup and sent as sdk_version.
 */
package com.tencent.cloudpay.config;

public class Version {
    static public String getSDKVersion() {
        return "javasdk1.6";
    }
}
