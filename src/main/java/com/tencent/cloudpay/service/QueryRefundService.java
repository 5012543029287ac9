/*
 * Lists the refunds of one order: the request content is the shared fields plus out_trade_no and
 * out_refund_no, and each refund order content in the answer becomes one
 * QueryRefundResponse.Refund.
 */
package com.tencent.cloudpay.service;

import com.tencent.cloudpay.config.Service;
import com.tencent.cloudpay.exception.CPayResponseInvalid;
import com.tencent.cloudpay.param.QueryRefundBackendResponse;
import com.tencent.cloudpay.param.QueryRefundRequest;
import com.tencent.cloudpay.param.QueryRefundResponse;
import com.tencent.cloudpay.pojo.RefundOrderContent;
import com.tencent.cloudpay.utils.CommonUtils;
import com.tencent.cloudpay.utils.JsonUtils;

import java.util.Map;

@Service("query_refund_order")
public class QueryRefundService extends AbstractService<QueryRefundRequest, QueryRefundResponse, QueryRefundBackendResponse> {

    @Override
    public QueryRefundResponse onSuccess(QueryRefundBackendResponse queryRefundResponse) throws CPayResponseInvalid {
        QueryRefundBackendResponse.QueryRefundInnerData data = queryRefundResponse.getQuery_refund_order();
        // A reply without the data or without its list is rejected, while an empty list is
        // accepted and yields no refunds.
        if (data == null || data.getRefund_order_content() == null) {
            throw new CPayResponseInvalid("query_refund_order为空");
        }
        QueryRefundResponse response = new QueryRefundResponse();
        // Keeps the gateway's order; the test therefore matches refunds by number, not by
        // position.
        for (RefundOrderContent refundOrderContent : data.getRefund_order_content()) {
            response.getRefunds().add(new QueryRefundResponse.Refund(refundOrderContent.getOut_refund_no(),
                    refundOrderContent.getRefund_fee(), CommonUtils.checkAndGetRefundState(data, refundOrderContent)));
        }
        return response;
    }

    @Override
    public String makeRequestContent(QueryRefundRequest request) {
        Map<String, Object> data = makeRequestData(request.getPay_platform(), request.getNonce_str());
        data.put("out_trade_no", request.getOut_trade_no());
        // Sent even when null; a null value asks for every refund of the order.
        data.put("out_refund_no", request.getOut_refund_no());
        return JsonUtils.toJson(data);
    }
}
