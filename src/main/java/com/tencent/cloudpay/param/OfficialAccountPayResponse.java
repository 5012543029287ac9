/*
 * Result given back for an official-account pay. It pairs the Order with the JsapiArguments needed
 * to open the payment control and, unlike the backend reply, carries no status envelope.
 */
package com.tencent.cloudpay.param;

import com.tencent.cloudpay.pojo.JsapiArguments;
import com.tencent.cloudpay.pojo.Order;

public class OfficialAccountPayResponse {
    /**
     * 订单详细信息
     */
    private Order order;
    /**
     * 调起支付控件所需要的参数
     */
    private JsapiArguments jsapi_args;

    public OfficialAccountPayResponse() {

    }

    /**
     * Stores both references as given, and either one may be null.
     */
    public OfficialAccountPayResponse(Order order, JsapiArguments jsapi_args) {
        this.order = order;
        this.jsapi_args = jsapi_args;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public JsapiArguments getJsapi_args() {
        return jsapi_args;
    }

    public void setJsapi_args(JsapiArguments jsapi_args) {
        this.jsapi_args = jsapi_args;
    }
}
