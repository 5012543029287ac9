/*
 * Queries one order: the request content is the shared fields plus out_trade_no, and a status-0
 * answer becomes a QueryOrderResponse. The test subclasses it, changing only the @Service
 * annotation, to run the same query under other encrypt types.
 */
package com.tencent.cloudpay.service;

import com.tencent.cloudpay.config.Service;
import com.tencent.cloudpay.exception.CPayResponseInvalid;
import com.tencent.cloudpay.param.QueryOrderBackendResponse;
import com.tencent.cloudpay.param.QueryOrderRequest;
import com.tencent.cloudpay.param.QueryOrderResponse;
import com.tencent.cloudpay.utils.CommonUtils;
import com.tencent.cloudpay.utils.JsonUtils;

import java.util.Map;

@Service("query_order")
public class QueryOrderService extends AbstractService<QueryOrderRequest, QueryOrderResponse, QueryOrderBackendResponse> {

    @Override
    public QueryOrderResponse onSuccess(QueryOrderBackendResponse queryOrderResponse) throws CPayResponseInvalid {
        // CommonUtils.checkAndInitOrder validates the query_order data and builds the Order; a
        // CPayResponseInvalid it throws passes straight to the caller.
        return new QueryOrderResponse(CommonUtils.checkAndInitOrder(queryOrderResponse.getQuery_order()));
    }

    @Override
    public String makeRequestContent(QueryOrderRequest request) {
        Map<String, Object> data = makeRequestData(request.getPay_platform(), request.getNonce_str());
        data.put("out_trade_no", request.getOut_trade_no());
        return JsonUtils.toJson(data);
    }
}
