/*
 * Bridges game purchases to the EgamePay SDK and reports results back through the shared
 * SMSPayUtil. init must run with the activity before pay. pay turns the price into a tool alias
 * and hands it to EgamePay, whose listener passes success or failure, with the original price, to
 * JniPayResult. exit runs the SDK's exit flow and finishes the activity only when the user
 * confirms.
 */
package com.quaterix.dxlxxxl.pay.telecom;

import android.app.Activity;
import android.content.Context;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.quaterix.dxlxxxl.pay.SMSPayUtil;

import java.util.HashMap;
import java.util.Map;

public class TelecomUtil {
	SMSPayUtil smsPayUtil;
	// 以下12元为例，按照自己的计费点来调整，用于指定使用哪个计费点
	private static final String PayCode_12 = "TOOL1";
	private static final String PayCode_10 = "TOOL2";

	public TelecomUtil(SMSPayUtil smsPayUtil) {
		this.smsPayUtil = smsPayUtil;

	}

	public void init(Activity act) {
		EgamePay.init(act);
	}

	public void pay(Context ctx, final float payPrice, final String payOrder,
			String desc) {
		String payCode;
		// Exact float comparison; any price other than 10 falls back to the 12 alias, so 28 sends
		// "TOOL1".
		if (payPrice == 12)
			payCode = PayCode_12;
		else if (payPrice == 10)
			payCode = PayCode_10;
		else
			payCode = PayCode_12;
		HashMap<String, String> payParams = new HashMap<String, String>();
		payParams.put("toolsAlias", payCode);
		
		// The cast needs ctx to be an Activity; any other Context type throws ClassCastException
		// here.
		EgamePay.pay((Activity) ctx, payParams, new EgamePayListener() {

			@Override
			public void payCancel(Map<String, String> params) {

			}

			@Override
			public void paySuccess(Map<String, String> params) {
				smsPayUtil.JniPayResult(true, payPrice);
			}

			@Override
			public void payFailed(Map<String, String> params, int errorInt) {
				smsPayUtil.JniPayResult(false, payPrice);
			}
		});

	}

	public void exit(final Activity act) {
		EgamePay.exit(act, new EgameExitListener() {
			@Override
			public void exit() {
				act.finish();
			}

			/* 用户未进行支付，取消退出游戏后的回调方法 */
			@Override
			public void cancel() {
			}
		});
	}
}
