/*
 * Stand-in for WeChat's SDK, a billing service that can't be had here: its API
 * logs what it is handed and takes no payment, as when WeChat is not on the device.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
	private static final String TAG = "WXAPI";

	/**
	 * ctx and appId are ignored here, while the real SDK keeps both.
	 */
	public static IWXAPI createWXAPI(Context ctx, String appId) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String appId) {
				Log.i(TAG, "registerApp " + appId);
				return false;
			}

			@Override
			public boolean sendReq(PayReq req) {
				Log.i(TAG, "sendReq " + req.appId + " " + req.partnerId + " "
						+ req.prepayId + " " + req.packageValue + " " + req.nonceStr
						+ " " + req.timeStamp + " " + req.sign);
				return false;
			}
		};
	}
}
