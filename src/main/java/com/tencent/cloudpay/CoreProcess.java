/*
 * Shared request pipeline behind every CloudPay operation. The service turns the user request into
 * a request_content string, and authen_info is computed for that string according to the service
 * class's @Service encrypt type. Both go as JSON to InfoManager's domain plus "cpay/" and the
 * service path. The reply is unpacked and its response_content checked by HMAC-SHA256 with the
 * authen key, then parsed into the backend response class. Its status picks the outcome: 0 calls
 * onSuccess, a fail status calls onFail or throws CPayFailed, and anything else throws
 * CPayInternalError.
 */
package com.tencent.cloudpay;

import com.google.gson.Gson;
import com.tencent.cloudpay.config.AuthenInfo;
import com.tencent.cloudpay.config.EncryptType;
import com.tencent.cloudpay.config.InfoManager;
import com.tencent.cloudpay.config.Service;
import com.tencent.cloudpay.exception.CPayAuthenCodeCheckFail;
import com.tencent.cloudpay.exception.CPayComputeAuthenCodeFail;
import com.tencent.cloudpay.exception.CPayComputeSign2Base64Fail;
import com.tencent.cloudpay.exception.CPayFailed;
import com.tencent.cloudpay.exception.CPayInternalError;
import com.tencent.cloudpay.exception.CPayNetworkError;
import com.tencent.cloudpay.exception.CPayOrderNotExist;
import com.tencent.cloudpay.exception.CPayResponseInvalid;
import com.tencent.cloudpay.param.BaseBackendResponse;
import com.tencent.cloudpay.service.AbstractService;
import com.tencent.cloudpay.utils.CommonUtils;
import com.tencent.cloudpay.utils.CryptoUtils;
import com.tencent.cloudpay.utils.HttpUtils;
import com.tencent.cloudpay.utils.JsonUtils;
import com.tencent.cloudpay.utils.LogFactory;
import com.tencent.cloudpay.utils.StrUtils;

import org.apache.log4j.Logger;

import sun.reflect.generics.reflectiveObjects.NotImplementedException;

public class CoreProcess {

    /**
     * Serialized as the HTTP body; its field names form the request's JSON keys.
     */
    private static class RequestPack {
        String   request_content;
        AuthenInfo authen_info;
    }
    /**
     * Parsed with Gson by field name, so these names must match the keys in the gateway's reply.
     */
    private static class ResponsePack {
        String   response_content;
        AuthenInfo authen_info;
    }

    static private Logger logger = LogFactory.getLogger();
    /**
     * Signing runs first, so a failure to compute authen_info throws before any network call. The
     * steps after it (URL, post, verification, dispatch) use the InfoManager settings as they are
     * when this runs.
     */
    static public <UserRequest, UserResponse,
            BackendResponse extends BaseBackendResponse> UserResponse process(
            AbstractService<UserRequest,UserResponse,BackendResponse> service,
            UserRequest request,Class<BackendResponse> backendResClazz)
            throws CPayComputeAuthenCodeFail, CPayComputeSign2Base64Fail,
            CPayNetworkError, CPayAuthenCodeCheckFail,
            CPayResponseInvalid, CPayOrderNotExist, CPayInternalError {

        RequestPack requestPack = setUpRequest(service, request);

        // 得到 url
        String url = InfoManager.getInstance().assembleUrl(
                getPathOfService(service));
        // 记录 log
        logger.info(url);
        logger.info(JsonUtils.toJson(requestPack));

        // 发送 http/https 请求
        // The body is serialized again here; it matches the logged copy because requestPack is not
        // changed in between.
        String response = HttpUtils.post(url, JsonUtils.toJson(requestPack) );

        logger.info(response);

        // 处理响应
        BackendResponse backendResponse = onResponse(response, backendResClazz);

        // Example: status 0 returns onSuccess. A status for which CommonUtils.hitFailStatus is
        // true, with onFail returning null, throws CPayFailed with message "[status] description".
        // Any other nonzero status throws CPayInternalError with the same format.
        int status = backendResponse.getStatus();
        if (status == 0) {
            return service.onSuccess(backendResponse);
        } else if (CommonUtils.hitFailStatus(status)) {
            UserResponse userResponse = service.onFail(backendResponse);
            if (userResponse != null) {
                return userResponse;
            } else {
                throw new CPayFailed(String.format("[%d] %s",
                        status, backendResponse.getDescription()));
            }
        } else {
            throw new CPayInternalError(String.format("[%d] %s",
                    status, backendResponse.getDescription()));
        }
    }

    /**
     * HMAC services get authen_info.a from the authen_key, kSignature_RSASSA_PSS_2048_SHA256
     * services get authen_info.s from the private_key. Any other type, such as kAuthen_MD5, throws
     * NotImplementedException.
     */
    private static <UserRequest> RequestPack
    setUpRequest(AbstractService service, UserRequest request)
            throws CPayComputeAuthenCodeFail,
            CPayComputeSign2Base64Fail {
        RequestPack requestPack = new RequestPack();
        // request_content is built once, and this same string is both signed and sent, so it must
        // not change after authen_info is computed.
        requestPack.request_content = service.makeRequestContent(request);
        EncryptType authenType = getAuthenTypeOfService(service);
        if (authenType == EncryptType.kAuthen_HMAC_SHA256) {
            requestPack.authen_info = computeAuthenHmacSha256(
                    requestPack.request_content);
        } else if (authenType == EncryptType.kSignature_RSASSA_PSS_2048_SHA256) {
            requestPack.authen_info = computeSignSha256withRSAPSS(
                    requestPack.request_content);
        } else {
            throw(new NotImplementedException());
        }
        return requestPack;
    }

    /**
     * Steps in order: response_content must be non-empty. authen_info is required only when the
     * parsed status is 0. When authen_info is present, its a.authen_code must equal HMAC-SHA256 of
     * response_content under the authen key. The reply is always checked with the HMAC key, even
     * for services whose request was RSA-signed.
     */
    private static <BackendResponse extends BaseBackendResponse> BackendResponse
    onResponse(String response, Class<BackendResponse> backendResClazz)
            throws CPayResponseInvalid, CPayComputeAuthenCodeFail, CPayAuthenCodeCheckFail {
        // 反序列化
        Gson gson = new Gson();
        ResponsePack responsePack =
                gson.fromJson(response, ResponsePack.class);

        if(StrUtils.isEmptyOrNull(responsePack.response_content))  {
            throw new CPayResponseInvalid("response_content为空");
        }

        BackendResponse backendRes = JsonUtils.fromJson(
                responsePack.response_content,
                backendResClazz);
        // A nonzero status without authen_info is accepted unverified, so error replies still
        // reach the status dispatch in process.
        if( backendRes.getStatus() == 0 &&
                responsePack.authen_info == null) {
            throw new CPayResponseInvalid("authen_info为空");
        }
        if ( responsePack.authen_info != null ) {
            String computed_authen_code = null;
            try {
                computed_authen_code = CryptoUtils.hMacSha256(
                        InfoManager.getInstance().getAuthenKey(),
                        responsePack.response_content);
            } catch (Exception e) {
                throw new CPayComputeAuthenCodeFail("计算响应认证码失败", e);
            }
            // Exact, case-sensitive string match against the code computed locally.
            if(!computed_authen_code.equals(
                    responsePack.authen_info.a.authen_code)) {
                throw new CPayAuthenCodeCheckFail("校验认证码失败");
            }
        }
        return backendRes;
    }

    private static String getPathOfService(AbstractService service) {
        Service ann = service.getClass().getAnnotation(
                Service.class);
        if( StrUtils.isEmptyOrNull(ann.value())) {
            return ann.path();
        } else {
            return ann.value();
        }
    }
    /**
     * Services that do not set encrypt get the annotation default, HMAC-SHA256.
     */
    private static EncryptType getAuthenTypeOfService(AbstractService service) {
        Service ann = service.getClass().getAnnotation(
                Service.class);
        return ann.encrypt();
    }

    /**
     * Any exception from the key or the hash is wrapped in CPayComputeAuthenCodeFail; the authen
     * type sent is 1.
     */
    private static AuthenInfo computeAuthenHmacSha256(String content)
            throws CPayComputeAuthenCodeFail {
        try {
            String authen_code = CryptoUtils.hMacSha256(
                    InfoManager.getInstance().getAuthenKey(),content);
            AuthenInfo.Authen authen =
                    new AuthenInfo.Authen(authen_code, 1);
            return new AuthenInfo(authen);

        } catch (Exception e) {
            throw new CPayComputeAuthenCodeFail("计算认证码失败",e);
        }
    }

    /**
     * 计算authen_info
     */
    private static AuthenInfo computeSignSha256withRSAPSS(String requestContent) throws CPayComputeSign2Base64Fail {
        // Signs with the private key of InfoManager's current Key and sends sign type 1. Any
        // exception becomes CPayComputeSign2Base64Fail.
        try {
            String sign_content = CryptoUtils.sha256withRSAPSS(InfoManager.getInstance().getKey().getPrivate_key(), requestContent);
            AuthenInfo.Signature signature = new AuthenInfo.Signature(sign_content, 1);
            return new AuthenInfo(signature);
        } catch (Exception e){
            throw new CPayComputeSign2Base64Fail("计算签名失败", e);
        }
    }
}
