/*
 * Builds the JSON body for an official account payment and turns the backend reply into a response
 * carrying both the order and the jsapi arguments. makeRequestContent takes the merchant key map
 * for the request's platform and adds a platform-specific ext entry naming the payer: a WeChat
 * open id or sub open id, or an Alipay user id. It then adds order client, the setPayContent order
 * fields, a fresh nonce and the official account trade type.
 */
package com.tencent.cloudpay.service;

import com.tencent.cloudpay.config.InfoManager;
import com.tencent.cloudpay.config.Service;
import com.tencent.cloudpay.exception.CPayResponseInvalid;
import com.tencent.cloudpay.param.OfficialAccountPayBackendResponse;
import com.tencent.cloudpay.param.OfficialAccountPayRequest;
import com.tencent.cloudpay.param.OfficialAccountPayResponse;
import com.tencent.cloudpay.pojo.AlipayPayMchKeyExt;
import com.tencent.cloudpay.pojo.Order;
import com.tencent.cloudpay.pojo.PayPlatform;
import com.tencent.cloudpay.pojo.TradeType;
import com.tencent.cloudpay.pojo.WxpayPayMchKeyExt;
import com.tencent.cloudpay.utils.CommonUtils;
import com.tencent.cloudpay.utils.JsonUtils;
import com.tencent.cloudpay.utils.StrUtils;

import java.util.HashMap;
import java.util.Map;

@Service("official_account_pay")
public class OfficialAccountPayService extends AbstractService<OfficialAccountPayRequest, OfficialAccountPayResponse, OfficialAccountPayBackendResponse> {

    @Override
    public OfficialAccountPayResponse onSuccess(OfficialAccountPayBackendResponse baseResponse)
            throws CPayResponseInvalid {
        Order order = CommonUtils.checkAndInitOrder(baseResponse.getOfficial_account_pay());
        // The official_account_pay section is read twice: once for the order check and once for
        // jsapi_args, which is passed through unchanged.
        return new OfficialAccountPayResponse(order, baseResponse.getOfficial_account_pay().getJsapi_args());
    }

    @Override
    public String makeRequestContent(OfficialAccountPayRequest request) {
        Map<String, Object> data = new HashMap<>();
        // The map returned here is changed in place below by adding the ext entry before it is put
        // under pay_mch_key.
        Map<String, Object> payMchKey = InfoManager.getInstance().setPayMchKey(request.getPay_platform()); 
        if (request.getPay_platform() == PayPlatform.WXPay.getValue()) {
            WxpayPayMchKeyExt wxpayPayMchKeyExt = new WxpayPayMchKeyExt();
            // open_id wins when set; sub_open_id is used only when the WeChat open id is null or
            // empty, even if the sub open id is empty too.
            if (!StrUtils.isEmptyOrNull(request.getWx_open_id())) {
                wxpayPayMchKeyExt.setOpen_id(request.getWx_open_id());
            } else {
                wxpayPayMchKeyExt.setSub_open_id(request.getWx_sub_open_id());
            }
            payMchKey.put("wxpay_pay_mch_key_ext", wxpayPayMchKeyExt);
        } else if (request.getPay_platform() == PayPlatform.AliPay.getValue()) {
            AlipayPayMchKeyExt alipayPayMchKeyExt = new AlipayPayMchKeyExt();
            alipayPayMchKeyExt.setUser_id(request.getAli_user_id());
            payMchKey.put("alipay_pay_mch_key_ext", alipayPayMchKeyExt);
        }

        data.put("pay_mch_key", payMchKey);
        data.put("order_client", InfoManager.getInstance().setOrderClient());
        data.put("pay_content", setPayContent(request));
        data.put("caller_notify_url", request.getCallerNotifyUrl());
        // Unlike the micro pay request, no caller nonce is read here; a new one is generated on
        // every call.
        data.put("nonce_str", CommonUtils.generateNonceStr());
        data.put("trade_type", TradeType.OfficialAccountPay.getValue());

        return JsonUtils.toJson(data);
    }

    private static Map<String, Object> setPayContent(OfficialAccountPayRequest request) {
        Map<String, Object> data = new HashMap<>();
        data.put("out_trade_no", request.getOut_trade_no());
        data.put("body", request.getBody());
        data.put("total_fee", request.getTotal_fee());
        data.put("fee_type", "CNY");
        // time_expire is sent only when positive, so 0 or a negative value leaves the key out
        // entirely.
        if (request.getTime_expire() > 0) {
            data.put("time_expire", request.getTime_expire());
        }
        return data;
    }
}
