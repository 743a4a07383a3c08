/*
 * Robolectric tests for the helper classes: the loading dialog, the background task that shows it,
 * device ids kept in shared preferences, and the crash handler's hand-off. The task tests wait for
 * the worker thread and then idle the main looper, because the task's result reaches the UI thread
 * only through work queued there.
 */
package com.quaterix.dxlxxxl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.quaterix.dxlxxxl.lib.R;
import com.quaterix.dxlxxxl.pay.unicom.CrashHandler;
import com.quaterix.dxlxxxl.util.LoadingBar;
import com.quaterix.dxlxxxl.util.OnThreadTask;
import com.quaterix.dxlxxxl.util.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
	private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();
	/**
	 * Back key press, dispatched straight to a dialog to cancel it.
	 */
	private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

	/**
	 * Records which thread ran the work, the result, whether the result arrived on the main
	 * looper, and whether back was reported.
	 */
	static class Task extends OnThreadTask {
		volatile Thread worker;
		String result;
		boolean onUiThread, back;

		@Override
		public String onThreadRun() {
			worker = Thread.currentThread();
			return "done";
		}

		@Override
		public void onAfterUIRun(String result) {
			this.result = result;
			onUiThread = Looper.myLooper() == Looper.getMainLooper();
		}

		@Override
		public void onUIBackPressed() {
			back = true;
		}

		/**
		 * Spins until onThreadRun has started, since worker is set only there. It then joins the
		 * worker and runs pending main-looper work so onAfterUIRun can fire.
		 */
		void finish() throws InterruptedException {
			while (worker == null)
				Thread.sleep(5);
			worker.join();
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void loadingBarShowsTextAndReportsBackKey() {
		LoadingBar bar = new LoadingBar(act, "loading");
		bar.show();
		TextView text = bar.findViewById(R.id.loading_text);
		assertEquals("loading", text.getText().toString());
		assertEquals(View.VISIBLE, text.getVisibility());
		final boolean[] cancelled = { false };
		bar.setOnCancelListener(new LoadingBar.onCancelListener() {
			@Override
			public void onCancel() {
				cancelled[0] = true;
			}
		});
		// The back key must reach the cancel listener set on the bar.
		bar.dispatchKeyEvent(BACK);
		assertTrue(cancelled[0]);

		// Without text, the label view is hidden as GONE rather than shown empty.
		LoadingBar silent = new LoadingBar(act);
		silent.show();
		assertEquals(View.GONE, silent.findViewById(R.id.loading_text).getVisibility());
	}

	@Test
	public void taskResultReachesUiThreadAfterDialog() throws InterruptedException {
		Task task = new Task();
		// With tips set, start shows the bar before the worker finishes. After finish, the bar is
		// dismissed and the result arrived on the main thread.
		task.tips = "loading";
		task.start(act);
		assertTrue(task.loadingBar.isShowing());
		task.finish();
		assertEquals("done", task.result);
		assertTrue(task.onUiThread);
		assertFalse(task.loadingBar.isShowing());
	}

	@Test
	public void backPressOnTaskDialogDropsResult() throws InterruptedException {
		Task task = new Task();
		task.start(act);
		// Back on the dialog reports onUIBackPressed and closes it. The result the worker still
		// returns is dropped, so result stays null.
		task.loadingBar.dispatchKeyEvent(BACK);
		assertTrue(task.back);
		assertFalse(task.loadingBar.isShowing());
		task.finish();
		assertNull(task.result);
	}

	@Test
	public void deviceIdsAreKeptInPreferences() {
		// An id never stored reads back as an empty string, not null.
		assertEquals("", new SharedPreferenceUtil(act).getImei());
		SharedPreferenceUtil prefs = new SharedPreferenceUtil(act);
		prefs.setImei("i1");
		prefs.setImsi("s1");
		prefs.setMac("m1");
		// A fresh instance sees the values, so they live in preferences rather than in the object.
		SharedPreferenceUtil other = new SharedPreferenceUtil(act);
		assertEquals("i1", other.getImei());
		assertEquals("s1", other.getImsi());
		assertEquals("m1", other.getmac());
	}

	@Test
	public void crashHandlerHandsThrowableToReplacedHandler() {
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		final Throwable[] got = { null };
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread t, Throwable e) {
				got[0] = e;
			}
		});
		// init is called twice on purpose: the second call must not record CrashHandler itself as
		// the handler to pass throwables to.
		CrashHandler.getInstance().init(act);
		CrashHandler.getInstance().init(act);
		RuntimeException crash = new RuntimeException("crash");
		// Calls the installed default directly instead of crashing a thread.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
		// The earlier handler is restored before asserting, so a failure does not leave this
		// test's handler installed.
		Thread.setDefaultUncaughtExceptionHandler(before);
		assertSame(crash, got[0]);
	}
}
