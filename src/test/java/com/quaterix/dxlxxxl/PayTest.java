/*
 * Robolectric tests drive the three pay wrappers against the stub SDKs, which never take payment.
 * They check the pay code or request each wrapper hands to its SDK, read back from the stub's last
 * log line, and the results the wrapper reports to the game callbacks. Each test gets its own
 * activity and game, so recorded results start empty.
 */
package com.quaterix.dxlxxxl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.quaterix.dxlxxxl.pay.SMSPayUtil;
import com.quaterix.dxlxxxl.pay.telecom.TelecomUtil;
import com.quaterix.dxlxxxl.pay.unicom.CrashHandler;
import com.quaterix.dxlxxxl.pay.unicom.Paylistener;
import com.quaterix.dxlxxxl.pay.unicom.UnicomPayUtil;
import com.quaterix.dxlxxxl.pay.weixin.WeiXinPayUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	static class Game extends SMSPayUtil {
		final List<String> results = new ArrayList<String>();

		@Override
		public void JniPayResult(boolean success, float payPrice) {
			results.add(success + " " + payPrice);
		}
	}

	static class GameUtil extends AndroidUtil {
		final List<String> results = new ArrayList<String>();

		@Override
		public void JniPayResult(boolean success, float payPrice, int payType) {
			results.add(success + " " + payPrice + " " + payType);
		}
	}

	private final Game game = new Game();
	private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * Returns the message of the newest log entry under the tag, or null when none exists; the pay
	 * tests compare it after each call.
	 */
	static String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}

	@Test
	public void telecomPayAnswersUnpaidWithPayCodeByPrice() {
		TelecomUtil telecom = new TelecomUtil(game);
		telecom.init(act);
		// Each row pairs a price with the tool alias the wrapper is expected to send; 12 and 6
		// both expect TOOL1, while 10 expects TOOL2.
		String[][] codes = { { "12", "TOOL1" }, { "10", "TOOL2" }, { "6", "TOOL1" } };
		for (String[] c : codes) {
			telecom.pay(act, Float.parseFloat(c[0]), "order", "desc");
			assertEquals("pay {toolsAlias=" + c[1] + "}", lastLog("EgamePay"));
		}
		// The stub answers every pay as failed, so each price comes back false, in call order.
		assertEquals(List.of("false 12.0", "false 10.0", "false 6.0"), game.results);
	}

	@Test
	public void egameExitFinishesActivity() {
		// The stub confirms exit at once, so exit must finish the activity it was given.
		new TelecomUtil(game).exit(act);
		assertTrue(act.isFinishing());
	}

	@Test
	public void unicomPayAnswersUnpaidWithPayCodeByPrice() {
		// init installs CrashHandler as the process-wide default. The earlier handler is restored
		// right after the check so it does not carry into other tests.
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		UnicomPayUtil unicom = new UnicomPayUtil(game);
		unicom.init(act);
		assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
		Thread.setDefaultUncaughtExceptionHandler(before);
		// Unicom pay codes by price: 30 maps to 002, 10 to 003 and 28 to 004, while 12 and 6 share
		// 001.
		String[][] codes = { { "12", "001" }, { "30", "002" }, { "10", "003" }, { "28", "004" },
				{ "6", "001" } };
		for (String[] c : codes) {
			unicom.pay(act, Float.parseFloat(c[0]), "order", "desc");
			assertEquals("pay " + c[1], lastLog("UnicomPay"));
		}
		assertEquals(List.of("false 12.0", "false 30.0", "false 10.0", "false 28.0", "false 6.0"),
				game.results);
	}

	@Test
	public void unicomListenerReportsByStatus() {
		// Status 1 reports success and status 2 reports failure, each with the price given to
		// instance. Status 3 reports nothing, so only two results are recorded.
		Paylistener.instance(game, 6).PayResult("001", 1, 0, "");
		Paylistener.instance(game, 12).PayResult("001", 2, 1, "failed");
		Paylistener.instance(game, 30).PayResult("002", 3, 0, "");
		assertEquals(List.of("true 6.0", "false 12.0"), game.results);
	}

	@Test
	public void weixinPaySendsRequestOnlyWhenOrderIsMade() {
		GameUtil util = new GameUtil();
		WeiXinPayUtil weixin = new WeiXinPayUtil(util);
		// An order JSON with result 0 becomes a request whose fields are logged in the order
		// appId, partnerid, prepayid, package, noncestr, timestamp, sign. No result reaches the
		// game at this point.
		weixin.pay(act, 12, "{\"result\":0,\"partnerid\":\"p1\",\"prepayid\":\"w1\","
				+ "\"package\":\"Sign=WXPay\",\"noncestr\":\"n1\",\"timestamp\":\"123\",\"sign\":\"s1\"}");
		assertEquals("sendReq " + WeiXinPayUtil.APP_ID + " p1 w1 Sign=WXPay n1 123 s1", lastLog("WXAPI"));
		assertTrue(util.results.isEmpty());
		// A nonzero result and a missing result both report failure with payType 1, while text
		// that is not JSON reports nothing at all.
		weixin.pay(act, 30, "{\"result\":1}");
		weixin.pay(act, 10, "{}");
		weixin.pay(act, 28, "not json");
		assertEquals(List.of("false 30.0 1", "false 10.0 1"), util.results);
	}

	@Test
	public void weixinRefreshBroadcastRegistersApp() {
		act.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
		// Idling the main looper delivers the broadcast; the test expects it to register
		// WeiXinPayUtil.APP_ID.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("registerApp " + WeiXinPayUtil.APP_ID, lastLog("WXAPI"));
	}
}
