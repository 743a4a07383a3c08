package com.quaterix.dxlxxxl.util;

public abstract class OnThreadTask{
    public String tips;// 显示加载的文字，如果为null，则不显示
    public volatile boolean backPressed=false;
	public LoadingBar loadingBar;
	public abstract String onThreadRun();
	public abstract void onAfterUIRun(String result);
	public void onUIBackPressed(){}
}
