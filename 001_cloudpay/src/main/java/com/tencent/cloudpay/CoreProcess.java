package com.tencent.cloudpay;

import com.google.gson.Gson;
import com.tencent.cloudpay.config.AuthenInfo;
import com.tencent.cloudpay.config.EncryptType;
import com.tencent.cloudpay.config.InfoManager;
import com.tencent.cloudpay.config.Service;
import com.tencent.cloudpay.exception.CPayAuthenCodeCheckFail;
import com.tencent.cloudpay.exception.CPayComputeAuthenCodeFail;
import com.tencent.cloudpay.exception.CPayComputeSign2Base64Fail;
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

/**
 * 处理公共流程:封装请求, 调用HTTP, 解封装响应
 */
public class CoreProcess {
	/**
	 * Serialized with JsonUtils.toJson as the request body, so the field names are the JSON keys.
	 */
	private static class RequestPack {
		String request_content;
		AuthenInfo authen_info;
	}

	/**
	 * Parsed with Gson by field name. Renaming these fields stops response_content and authen_info
	 * from being read.
	 */
	private static class ResponsePack {
		String response_content;
		AuthenInfo authen_info;
	}

	private static Logger logger = LogFactory.getLogger();

	/**
	 * 传入service和UserRequest的实例, 完成网络交换, 成功或失败时调用service的相应回调
	 */
	public static <UserRequest, UserResponse, BackendResponse extends BaseBackendResponse> UserResponse process(AbstractService<UserRequest, UserResponse, BackendResponse> service, UserRequest request, Class<BackendResponse> classOfBackendResponse)
			throws CPayComputeAuthenCodeFail, CPayComputeSign2Base64Fail, CPayNetworkError, CPayAuthenCodeCheckFail,
			CPayResponseInvalid, CPayOrderNotExist, CPayInternalError {
		// setup request
		RequestPack requestPack = setUpRequest(service, request);

		// get url
		String url = InfoManager.getInstance().assembleUrl(getPathOfService(service));

		logger.info(url);
		logger.info(JsonUtils.toJson(requestPack));

		// send request and get response
		String response = null;
		try {
			response = HttpUtils.post(url, JsonUtils.toJson(requestPack));
		} catch (Exception e) {
			logger.error("网络错误 ", e);
			// Every exception from the post, checked or not, becomes CPayNetworkError with the
			// cause attached.
			throw new CPayNetworkError("网络错误", e);
		}
		logger.info(response);

		// on response
		BackendResponse backendResponse = onResponse(response, classOfBackendResponse);
		// Status 0 goes to onSuccess. A status in the fail table goes to onFail. If onFail returns
		// null, or the status is not in the table, CPayInternalError is thrown; status 7 with
		// description "x" gives "[7] x".
		int status = backendResponse.getStatus();

		// on success or on fail
		if (status == 0) {
			return service.onSuccess(backendResponse);
		} else if (CommonUtils.hitFailStatus(status)) {
			UserResponse userResponse = service.onFail(backendResponse);
			if(userResponse != null){
				return userResponse;
			}
		}

		// 有些错误不在失败表里, 抛出CPayInternalError
		throw new CPayInternalError(String.format("[%d] %s", status, backendResponse.getDescription()));
	}

	/**
	 * 调用service封装请求UserRequest, 计算认证码/签名, 返回封装后的结果
	 */
	private static <UserRequest> RequestPack setUpRequest(AbstractService service, UserRequest userRequest)
			throws CPayComputeAuthenCodeFail, CPayComputeSign2Base64Fail {
		RequestPack requestPack = new RequestPack();
		// make request_content
		requestPack.request_content = service.makeRequestContent(userRequest);

		// make authen_info
		EncryptType authenType = getAuthenTypeOfService(service);

		// The scheme comes from the service's @Service encrypt value. HMAC reads authen_key and
		// RSA-PSS reads private_key. Any other value throws an unchecked NotImplementedException.
		if (authenType == EncryptType.kAuthen_HMAC_SHA256) {
			requestPack.authen_info = computeAuthenHmacSha256(requestPack.request_content);
		} else if (authenType == EncryptType.kSignature_RSASSA_PSS_2048_SHA256) {
			requestPack.authen_info = computeSignSha256withRSAPSS(requestPack.request_content);
		} else {
			throw new NotImplementedException();
		}
		return requestPack;
	}

	/**
	 * 解封装response_content, 校验认证码, 返回封装后的结果
	 */
	private static <BackendResponse extends BaseBackendResponse> BackendResponse onResponse(String response, Class<BackendResponse> classOfBackendResponse)
			throws CPayResponseInvalid, CPayComputeAuthenCodeFail, CPayAuthenCodeCheckFail {
		// parse responsePack
		ResponsePack responsePack = new Gson().fromJson(response, ResponsePack.class);

		// check responsePack
		if (StrUtils.isEmptyOrNull(responsePack.response_content)) {
			// A missing or empty response_content is rejected before the backend response is
			// parsed.
			throw new CPayResponseInvalid("response_content为空");
		}
		// 解析response_content
		BackendResponse backendResponse = JsonUtils.fromJson(responsePack.response_content, classOfBackendResponse);

		// 全部成功时，必须存在authen_info
		if(backendResponse.getStatus() == 0 && responsePack.authen_info == null) {
			// Only a status 0 response must carry authen_info. An error response without it skips
			// the check below and goes straight to status handling.
			throw new CPayResponseInvalid("authen_info为空");
		}

		// 校验认证码
		if(responsePack.authen_info != null) {
			String computed_authen_code = null;
			try {
				// The HMAC is computed over the raw response_content string as received.
				// Re-serializing the parsed object would not reproduce it.
				computed_authen_code = CryptoUtils.hMacSha256(InfoManager.getInstance().getKey().getAuthen_key(),
						responsePack.response_content);
			} catch (Exception e) {
				throw new CPayComputeAuthenCodeFail("计算响应认证码失败", e);
			}

			// Only the authen code in authen_info.a is compared. A mismatch rejects the whole
			// response, whatever its status.
			if (!computed_authen_code.equals(responsePack.authen_info.a.authen_code)) {
				throw new CPayAuthenCodeCheckFail("校验认证码失败");
			}
		}
		return backendResponse;
	}

	private static String getPathOfService(AbstractService service) {
		// The service class must carry @Service. A non-empty value() wins, and path() is used only
		// when value() is empty or null.
		Service annotationService = service.getClass().getAnnotation(Service.class);
		if (StrUtils.isEmptyOrNull(annotationService.value())) {
			return annotationService.path();
		}
		return annotationService.value();
	}

	private static EncryptType getAuthenTypeOfService(AbstractService service) {
		Service annotationService = service.getClass().getAnnotation(Service.class);
		return annotationService.encrypt();
	}

	/**
	 * 计算authen_info
	 */
	private static AuthenInfo computeAuthenHmacSha256(String requestContent) throws CPayComputeAuthenCodeFail {
		try {
			String authen_code = CryptoUtils.hMacSha256(InfoManager.getInstance().getKey().getAuthen_key(), requestContent);
			AuthenInfo.Authen authen = new AuthenInfo.Authen(authen_code, 1);
			return new AuthenInfo(authen);
		} catch (Exception e) {
			throw new CPayComputeAuthenCodeFail("计算认证码失败", e);
		}
	}

	/**
	 * 计算authen_info
	 */
	private static AuthenInfo computeSignSha256withRSAPSS(String requestContent) throws CPayComputeSign2Base64Fail {
		try {
			String sign_content = CryptoUtils.sha256withRSAPSS(InfoManager.getInstance().getKey().getPrivate_key(), requestContent);
			AuthenInfo.Signature signature = new AuthenInfo.Signature(sign_content, 1);
			return new AuthenInfo(signature);
		} catch (Exception e){
			throw new CPayComputeSign2Base64Fail("计算签名失败", e);
		}
	}
}
