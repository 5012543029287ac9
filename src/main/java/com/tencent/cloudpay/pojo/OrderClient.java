/*
 * Describes the client side of an order: device, staff, terminal types, machine, SDK version and
 * request IP.
 */
package com.tencent.cloudpay.pojo;

public class OrderClient {
    String device_id;             // "100001",
    String staff_id;              //   "00001",
    int terminal_type;           //  0,
    int sub_terminal_type;       //  0,
    String machine_no;            //   "branch_1 west saas srv10",
    String sdk_version;           //   "saas",
    String spbill_create_ip;      //203.0.113.24
}
