/*
 * Stand-in for China Telecom's Egame pay SDK, a billing service that can't be had here:
 * it takes no payment, answers every pay unpaid and confirms every exit.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;

public class EgamePay {
	private static final String TAG = "EgamePay";
	private static final int ERROR_UNPAID = -1;

	public static void init(Activity act) {
		Log.i(TAG, "init " + act.getPackageName());
	}

	public static void pay(Activity act, HashMap<String, String> params,
			EgamePayListener listener) {
		Log.i(TAG, "pay " + params);
		// Called synchronously inside pay; the real SDK answers after its billing flow.
		listener.payFailed(params, ERROR_UNPAID);
	}

	public static void exit(Activity act, EgameExitListener listener) {
		Log.i(TAG, "exit confirmed");
		listener.exit();
	}
}
