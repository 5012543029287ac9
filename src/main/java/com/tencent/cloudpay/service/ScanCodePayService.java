/*
 * Turns a ScanCodePayRequest into the JSON body of a scan_code_pay call and pulls the payment code
 * URL out of the backend reply. makeRequestContent gathers the merchant key for the request's
 * platform, the order client, a fresh nonce and the pay_content map built by setPayContent, then
 * serializes the whole map once. onSuccess handles the reply side and returns only code_url as a
 * plain String, with no order object.
 */
package com.tencent.cloudpay.service;

import com.google.gson.Gson;
import com.tencent.cloudpay.config.InfoManager;
import com.tencent.cloudpay.config.Service;
import com.tencent.cloudpay.exception.CPayResponseInvalid;
import com.tencent.cloudpay.param.ScanCodePayBackendResponse;
import com.tencent.cloudpay.param.ScanCodePayRequest;
import com.tencent.cloudpay.pojo.PayPlatform;
import com.tencent.cloudpay.pojo.WxpayPayContentExt;
import com.tencent.cloudpay.utils.CommonUtils;
import com.tencent.cloudpay.utils.JsonUtils;
import com.tencent.cloudpay.utils.StrUtils;

import java.util.HashMap;
import java.util.Map;

@Service("scan_code_pay")
public class ScanCodePayService extends AbstractService<ScanCodePayRequest, String, ScanCodePayBackendResponse> {
    
    @Override
    public String onSuccess(ScanCodePayBackendResponse scanCodePayResponse) throws CPayResponseInvalid {
        // A missing scan_code_pay is rejected. A present one with no code_url still returns null.
        if (scanCodePayResponse.getScan_code_pay() == null) {
            // Checking here first keeps the dereference in the return below from failing on a
            // reply that lacks scan_code_pay.
            throw new CPayResponseInvalid("scan_code_pay为空");
        }
        return scanCodePayResponse.getScan_code_pay().getCode_url();
    }

    private static Map<String, Object> setPayContent(ScanCodePayRequest request) {
        Map<String, Object> data = new HashMap<>();
        data.put("out_trade_no", request.getOut_trade_no());
        data.put("body", request.getBody());
        data.put("total_fee", request.getTotal_fee());
        data.put("fee_type", "CNY");
        // time_expire is only sent when positive. Zero leaves it out.
        if (request.getTime_expire() > 0) {
            data.put("time_expire", request.getTime_expire());
        }
        // product_id is attached only for platform 1 and only when non-empty. Other platforms
        // never send wxpay_pay_content_ext.
        if (request.getPay_platform() == PayPlatform.WXPay.getValue()
            && !StrUtils.isEmptyOrNull(request.getProduct_id())) {
            // Unlike detail, this extension is put in as an object, so it stays nested in the
            // serialized pay_content.
            WxpayPayContentExt wxpayPayContentExt = new WxpayPayContentExt();
            wxpayPayContentExt.setProduct_id(request.getProduct_id());
            data.put("wxpay_pay_content_ext", wxpayPayContentExt);
        }
        if (request.getDetail() != null) {
            // detail is sent as a JSON string, not as a nested object.
            String detailStr = new Gson().toJson(request.getDetail());
            data.put("detail", detailStr);
        }

        return data;
    }

    @Override
    public String makeRequestContent(ScanCodePayRequest request) {
        Map<String, Object> data = new HashMap<>();
        // The map from setPayMchKey is added unchanged, and the platform extras for this payment
        // travel only inside pay_content.
        data.put("pay_mch_key",
                InfoManager.getInstance().setPayMchKey(request.getPay_platform()));
        data.put("order_client", InfoManager.getInstance().setOrderClient());
        data.put("pay_content", setPayContent(request));
        // A new nonce is made on every call, so two calls with the same request yield different
        // bodies.
        data.put("nonce_str", CommonUtils.generateNonceStr());

        return JsonUtils.toJson(data);
    }
}
