/*
 * Abstract callback for SMS pay results, carrying only a success flag and the price.
 */
package com.quaterix.dxlxxxl.pay;

/**
 * 短信支付结果回调，由加载本库的游戏实现
 */
public abstract class SMSPayUtil {
	public abstract void JniPayResult(boolean success, float payPrice);
}
