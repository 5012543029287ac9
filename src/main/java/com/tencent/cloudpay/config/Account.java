/*
 * Holder for the merchant, sub-merchant, shop, device and staff identifiers. InfoManager reads the
 * package-private fields directly when it builds the request maps.
 */
package com.tencent.cloudpay.config;

public class Account {
    /**
     * Leaves every field null until the setters are used.
     */
    public Account() {}
    public Account(String out_mch_id,String out_sub_mch_id,String out_shop_id,
                   String device_id,String staff_id) {
        this.out_mch_id = out_mch_id;
        this.out_sub_mch_id = out_sub_mch_id;
        this.out_shop_id = out_shop_id;
        this.device_id = device_id;
        this.staff_id = staff_id;
    }
    public String getOut_mch_id() {
        return out_mch_id;
    }
    public void setOut_mch_id(String out_mch_id) {
        this.out_mch_id = out_mch_id;
    }
    public String getOut_sub_mch_id() {
        return out_sub_mch_id;
    }
    public void setOut_sub_mch_id(String out_sub_mch_id) {
        this.out_sub_mch_id = out_sub_mch_id;
    }
    public String getOut_shop_id() {
        return out_shop_id;
    }
    public void setOut_shop_id(String out_shop_id) {
        this.out_shop_id = out_shop_id;
    }
    public String getDevice_id() {
        return device_id;
    }
    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }
    public String getStaff_id() {
        return staff_id;
    }
    public void setStaff_id(String staff_id) {
        this.staff_id = staff_id;
    }
    /**
     * Package-private so InfoManager can read them; null values are still put into the request
     * maps unchanged.
     */
    String out_mch_id;
    String out_sub_mch_id;
    String out_shop_id;
    String device_id;
    String staff_id;
}
