/*
 * Receives Unicom SDK pay results and forwards them to SMSPayUtil. One shared instance is reused,
 * and each instance() call overwrites its SMSPayUtil and price, so a result is reported with
 * whatever price the most recent call set.
 */
package com.quaterix.dxlxxxl.pay.unicom;

import android.util.Log;

import com.unicom.dcLoader.Utils;
import com.quaterix.dxlxxxl.pay.SMSPayUtil;

    // 联通支付结果监听器
    public class Paylistener implements Utils.UnipayPayResultListener {
        float payPrice;
        SMSPayUtil smsPayUtil;
        private static Paylistener instance;
        public static Paylistener instance(SMSPayUtil smsPayUtil,float payPrice){
        	if(instance==null)
        		instance=new Paylistener();
        	instance.smsPayUtil=smsPayUtil;
        	instance.payPrice=payPrice;
        	return instance;
        }
        private Paylistener(){
        	
        }
        @Override
        public void PayResult(String paycode, int status, int resultcode, String errorMsg) {
                // Status 1 reports success and 2 reports failure; any other status reports
                // nothing.
                switch (status) {
                case 1:
                	smsPayUtil.JniPayResult(true, payPrice);
                        break;
                case 2:
                	smsPayUtil.JniPayResult(false, payPrice);
                	Log.e("支付失败","code"+resultcode+","+errorMsg);
                        break;
                default:
                        break;
                }
        }
    }
