/*
 * Abstract callback that a game subclasses to receive pay results with a pay type.
 */
package com.quaterix.dxlxxxl;

/**
 * 支付结果回调，由加载本库的游戏实现；payType 1 为微信支付
 */
public abstract class AndroidUtil {
	public abstract void JniPayResult(boolean success, float payPrice, int payType);
}
