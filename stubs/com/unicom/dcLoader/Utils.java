/*
 * Stand-in for China Unicom's pay SDK, a billing service that can't be had here:
 * it takes no payment and answers every pay unpaid (status 2).
 */
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {
	private static final String TAG = "UnicomPay";
	private static final int STATUS_FAILED = 2;
	private static final Utils instance = new Utils();

	public interface UnipayPayResultListener {
		void PayResult(String paycode, int status, int resultcode, String resultstring);
	}

	public static Utils getInstances() {
		return instance;
	}

	public void initSDK(Context ctx, UnipayPayResultListener listener) {
		Log.i(TAG, "initSDK " + ctx.getPackageName());
	}

	public void pay(Context ctx, String paycode, UnipayPayResultListener listener) {
		Log.i(TAG, "pay " + paycode);
		// Answers synchronously inside pay; the real SDK answers after its billing flow.
		listener.PayResult(paycode, STATUS_FAILED, -1, "unpaid");
	}
}
