/* Stand-in for WeChat's SDK: the API that registers the app and sends requests. */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {
	boolean registerApp(String appId);

	boolean sendReq(PayReq req);
}
