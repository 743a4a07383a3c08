/*
 * Installs one shared handler as the thread default. It logs every uncaught throwable under its
 * tag and then passes it to whichever default handler was set before init.
 */
package com.quaterix.dxlxxxl.pay.unicom;

import android.content.Context;
import android.util.Log;

/**
 * 记录未捕获的异常，再交给原来的处理者
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static final String TAG = "CrashHandler";
	private static CrashHandler instance;
	private Thread.UncaughtExceptionHandler mDefaultHandler;

	public static CrashHandler getInstance() {
		if (instance == null)
			instance = new CrashHandler();
		return instance;
	}

	public void init(Context context) {
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		// Skipping itself keeps a second init from making the handler pass throwables to itself,
		// which would recurse without end.
		if (current != this)
			mDefaultHandler = current;
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e(TAG, "uncaught in " + thread.getName(), ex);
		// With no earlier handler, the throwable is only logged.
		if (mDefaultHandler != null)
			mDefaultHandler.uncaughtException(thread, ex);
	}
}
