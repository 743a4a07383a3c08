/*
 * Runs onThreadRun on a new background thread while a LoadingBar is shown. It then dismisses the
 * bar and passes the result to onAfterUIRun on the UI thread. A back press sets backPressed, so
 * the result is dropped and onUIBackPressed runs instead; the background thread is not stopped.
 */
package com.quaterix.dxlxxxl.util;

import android.app.Activity;

public abstract class OnThreadTask{
    public String tips;// 显示加载的文字，如果为null，则不显示
    public volatile boolean backPressed=false;
	public LoadingBar loadingBar;
	public abstract String onThreadRun();
	public abstract void onAfterUIRun(String result);
	public void onUIBackPressed(){}

	public void start(final Activity act) {
		loadingBar = new LoadingBar(act, tips);
		loadingBar.setOnCancelListener(new LoadingBar.onCancelListener() {
			@Override
			public void onCancel() {
				backPressed = true;
				loadingBar.dismiss();
				onUIBackPressed();
			}
		});
		loadingBar.show();
		new Thread() {
			@Override
			public void run() {
				final String result = onThreadRun();
				act.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						loadingBar.dismiss();
						if (!backPressed)
							onAfterUIRun(result);
					}
				});
			}
		}.start();
	}
}
