/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.tencent.cloudpay.param;

public class ScanCodePayResponse {
}
