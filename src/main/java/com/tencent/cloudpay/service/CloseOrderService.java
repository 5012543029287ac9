/*
 * Closes one order: the request content is the shared fields plus out_trade_no, and the answer
 * becomes a Boolean. The @Service name selects the gateway interface that CoreProcess calls.
 */
package com.tencent.cloudpay.service;

import com.tencent.cloudpay.config.Service;
import com.tencent.cloudpay.param.CloseOrderBackendResponse;
import com.tencent.cloudpay.param.CloseOrderRequest;
import com.tencent.cloudpay.utils.JsonUtils;

import java.util.Map;

@Service("close_order")
public class CloseOrderService extends AbstractService<CloseOrderRequest, Boolean, CloseOrderBackendResponse> {

    /**
     * The order is closed when the gateway answers status 0 with its close_order data.
     */
    @Override
    public Boolean onSuccess(CloseOrderBackendResponse closeOrderResponse) {
        // Only presence is checked: a status-0 reply without close_order gives false rather than
        // an exception, unlike RefundService and QueryRefundService.
        return closeOrderResponse.getClose_order() != null;
    }

    @Override
    public String makeRequestContent(CloseOrderRequest request) {
        Map<String, Object> data = makeRequestData(request.getPay_platform(), request.getNonce_str());
        data.put("out_trade_no", request.getOut_trade_no());
        return JsonUtils.toJson(data);
    }
}
