/*
 * Asks the gateway to refund part or all of an order and returns only the local refund state as an
 * Integer. The request content is the shared fields plus both order numbers and both fees, and the
 * reply's refund data is checked before its state is mapped.
 */
package com.tencent.cloudpay.service;

import com.tencent.cloudpay.config.Service;
import com.tencent.cloudpay.exception.CPayResponseInvalid;
import com.tencent.cloudpay.param.RefundBackendResponse;
import com.tencent.cloudpay.param.RefundRequest;
import com.tencent.cloudpay.utils.CommonUtils;
import com.tencent.cloudpay.utils.JsonUtils;

import java.util.Map;

@Service("refund")
public class RefundService extends AbstractService<RefundRequest, Integer, RefundBackendResponse> {

    /**
     * Returns the local refund state, State.kCloudPaySdkRefundLocalState*.
     */
    @Override
    public Integer onSuccess(RefundBackendResponse refundResponse) throws CPayResponseInvalid {
        RefundBackendResponse.RefundInnerData refund = refundResponse.getRefund();
        // A status-0 reply without refund data is an invalid response rather than a refund in an
        // unknown state.
        if (refund == null) {
            throw new CPayResponseInvalid("refund为空");
        }
        // The test expects kCloudPaySdkRefundLocalStateProcessing right after refunding 300 of a
        // paid 1000 order.
        return CommonUtils.checkAndGetRefundState(refund, refund.getRefund_order_content());
    }

    @Override
    public String makeRequestContent(RefundRequest request) {
        Map<String, Object> data = makeRequestData(request.getPay_platform(), request.getNonce_str());
        data.put("out_trade_no", request.getOut_trade_no());
        data.put("out_refund_no", request.getOut_refund_no());
        // Both the order total and the refund amount are sent, e.g. 1999 and 500 in Example.
        data.put("total_fee", request.getTotal_fee());
        data.put("refund_fee", request.getRefund_fee());
        return JsonUtils.toJson(data);
    }
}
