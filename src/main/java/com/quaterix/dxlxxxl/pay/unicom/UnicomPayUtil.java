/*
 * Starts the Unicom payment SDK and maps a price to its pay code before each charge. init installs
 * CrashHandler and initialises the SDK with the application context, and its callback only logs.
 * pay looks up the code and passes the shared Paylistener, which carries the price back to
 * SMSPayUtil.
 */
package com.quaterix.dxlxxxl.pay.unicom;

import android.content.Context;
import android.util.Log;

import com.unicom.dcLoader.Utils;
import com.quaterix.dxlxxxl.pay.SMSPayUtil;

public class UnicomPayUtil {
	SMSPayUtil smsPayUtil;
	// 以下30元为例，按照自己的计费点来调整，用于指定使用哪个计费点
	private static final String PayCode_30 = "002";

	private static final String PayCode_12 = "001";
	
	private static final String PayCode_10 = "003";
	
	private static final String PayCode_28 = "004";

	public UnicomPayUtil(SMSPayUtil smsPayUtil) {
		this.smsPayUtil = smsPayUtil;

	}

	public void init(Context ctx) {
		CrashHandler.getInstance().init(ctx.getApplicationContext());
		Utils.getInstances().initSDK(ctx.getApplicationContext(),
				new Utils.UnipayPayResultListener() {
					// 初始化回调
					@Override
					public void PayResult(String paycode, int status,
							int resultcode, String resultstring) {
						Log.e(paycode, status+":"+resultcode+resultstring);
					}
				});
	}

	public void pay(Context ctx, final float payPrice, final String payOrder,
			String desc) {
		String payCode;
		// Prices 12, 30, 10 and 28 each have their own code; anything else, such as 15, uses the
		// 12 code "001".
		if (payPrice == 12)
			payCode = PayCode_12;
		else if (payPrice == 30)
			payCode = PayCode_30;
		else if (payPrice == 10)
			payCode = PayCode_10;
		else if (payPrice == 28)
			payCode = PayCode_28;
		else
			payCode = PayCode_12;

		Utils.getInstances().pay(ctx, payCode, Paylistener.instance(smsPayUtil, payPrice));

	}

}
