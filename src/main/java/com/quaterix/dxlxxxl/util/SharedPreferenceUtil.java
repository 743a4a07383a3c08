/*
 * Stores and reads the device IMEI, IMSI and MAC strings in the app's default shared preferences,
 * fetching the preferences afresh on every call. Getters return an empty string when nothing has
 * been saved. Setters write synchronously with commit.
 */
package com.quaterix.dxlxxxl.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPreferenceUtil {

	private Context ctx;

	public SharedPreferenceUtil(Context ctx) {
		this.ctx = ctx;
	}

	private SharedPreferences getPreference()// 获得配置文件的句柄
	{
		return PreferenceManager.getDefaultSharedPreferences(ctx);

	}

	public String getImei() {
		return getPreference().getString(KEY_IMEI, "");
	}

	public String getImsi() {
		return getPreference().getString(KEY_IMSI, "");
	}

	public String getmac() {
		return getPreference().getString(KEY_MAC, "");
	}

	public void setImei(String imei) {
		getPreference().edit().putString(KEY_IMEI, imei).commit();
	}

	public void setImsi(String imsi) {
		getPreference().edit().putString(KEY_IMSI, imsi).commit();
	}

	public void setMac(String mac) {
		getPreference().edit().putString(KEY_MAC, mac).commit();
	}

	private static String KEY_IMEI = "imei";
	private static String KEY_IMSI = "imsi";
	private static String KEY_MAC = "macaddr";
	private static String DEVICEID_FILE = "/.android/.device_sys_sn/SYSTEM_DEVICE_DXLXXXL_SN";

}
