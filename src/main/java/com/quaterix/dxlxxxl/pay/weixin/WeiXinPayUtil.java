/*
 * Launches a WeChat payment from a server response. pay registers the API on first use and parses
 * the JSON. When "result" is 0 it copies the prepay fields into a PayReq and sends it; otherwise
 * it reports failure through AndroidUtil. The price is kept in a public static field, so it stays
 * readable after pay returns.
 */
package com.quaterix.dxlxxxl.pay.weixin;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.quaterix.dxlxxxl.AndroidUtil;

import java.util.Map;

import org.json.JSONObject;

public class WeiXinPayUtil {
	private static final String PayCodeDepict_12 = "12元购买120金币+48金币";
	private static final String PayCodeDepict_28 = "28元购买298金币";
	private static final String PayCodeDepict_30 = "30元购买300金币+168金币";
	private static final String PayCodeDepict_10 = "10元购买100金币";
	AndroidUtil androidUtil;

	public WeiXinPayUtil(AndroidUtil androidUtil) {
		this.androidUtil = androidUtil;

	}

	public String TAG = this.getClass().getSimpleName();
	StringBuffer sb = new StringBuffer();
	IWXAPI msgApi;
	Map<String, String> resultunifiedorder;

	public void regist(Context ctx) {
		// The API is created and registered only on first use; later calls reuse msgApi.
		if (msgApi == null) {
			msgApi = WXAPIFactory.createWXAPI(ctx, null);
			// 将该app注册到微信
			msgApi.registerApp(APP_ID);
		}
	}

	public void pay(Context ctx, final float payPrice, String result) {
		regist(ctx);
		
		try {
			// The price is stored before parsing, so it is set even when the response is rejected
			// or fails to parse.
			WeiXinPayUtil.payPrice = payPrice;
			
			JSONObject jb = new JSONObject(result);
			// A missing "result" key defaults to -1, so the failure branch is taken.
			int ret=jb.optInt("result", -1);
			if(ret==0){
				msgApi.registerApp(APP_ID);

				PayReq request = new PayReq();
				request.appId = APP_ID;
				request.partnerId = jb.optString("partnerid");
				request.prepayId = jb.optString("prepayid");
				request.packageValue = jb.optString("package");
				request.nonceStr = jb.optString("noncestr");
				request.timeStamp = jb.optString("timestamp");
				request.sign = jb.optString("sign");

				msgApi.sendReq(request);
			}else
				androidUtil.JniPayResult(false, payPrice, 1);	
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static float payPrice = 0;
	public static final String APP_ID = "YOUR_WEIXIN_APP_ID";// 微信APPID

}
