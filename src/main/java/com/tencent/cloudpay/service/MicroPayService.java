/*
 * Builds the JSON body for a micro pay call, in which the buyer presents an author code, and turns
 * the backend reply into a MicroPayResponse. makeRequestContent combines merchant key, order
 * client, the setPayContent order fields and a nonce. onSuccess takes the micro_pay section of the
 * reply through CommonUtils.checkAndInitOrder.
 */
package com.tencent.cloudpay.service;

import com.google.gson.Gson;
import com.tencent.cloudpay.config.InfoManager;
import com.tencent.cloudpay.config.Service;
import com.tencent.cloudpay.exception.CPayResponseInvalid;
import com.tencent.cloudpay.param.MicroPayBackendResponse;
import com.tencent.cloudpay.param.MicroPayRequest;
import com.tencent.cloudpay.param.MicroPayResponse;
import com.tencent.cloudpay.pojo.Order;
import com.tencent.cloudpay.utils.CommonUtils;
import com.tencent.cloudpay.utils.JsonUtils;
import com.tencent.cloudpay.utils.StrUtils;

import java.util.HashMap;
import java.util.Map;

@Service("micro_pay")
public class MicroPayService extends AbstractService<MicroPayRequest, MicroPayResponse, MicroPayBackendResponse> {

    /**
     * Fills the nested pay_content map from the request; fee_type is always CNY whatever the
     * request holds.
     */
    private static Map<String, Object> setPayContent(MicroPayRequest request) {
        Map<String, Object> data = new HashMap<>();
        data.put("out_trade_no", request.getOutTradeNo());
        data.put("author_code", request.getAuthorCode());
        data.put("body", request.getBody());
        data.put("total_fee", request.getTotalFee());
        data.put("fee_type", "CNY");
        // detail is sent only when present, and Gson turns it into a JSON string, so it travels as
        // a string value inside the outer JSON rather than as a nested object.
        if (request.getDetail() != null) {
            String detailStr = new Gson().toJson(request.getDetail());
            data.put("detail", detailStr);
        }
        return data;
    }

    @Override
    public MicroPayResponse onSuccess(MicroPayBackendResponse microResponse) throws CPayResponseInvalid {
        // checkAndInitOrder may throw CPayResponseInvalid, which propagates to the caller instead
        // of yielding a response.
        Order order = CommonUtils.checkAndInitOrder(microResponse.getMicro_pay());
        return new MicroPayResponse(order);
    }

    @Override
    public String makeRequestContent(MicroPayRequest request) {
        Map<String, Object> data = new HashMap<>();
        data.put("pay_mch_key", InfoManager.getInstance().setPayMchKey(request.getPayPlatform()));
        data.put("order_client", InfoManager.getInstance().setOrderClient());
        data.put("pay_content", setPayContent(request));
        data.put("caller_notify_url", request.getCallerNotifyUrl());
        // A nonce supplied by the caller is kept; a null or empty one is replaced by a generated
        // value.
        if (StrUtils.isEmptyOrNull(request.getNonceStr())) {
            data.put("nonce_str", CommonUtils.generateNonceStr());
        } else {
            data.put("nonce_str", request.getNonceStr());
        }
        return JsonUtils.toJson(data);
    }
}
