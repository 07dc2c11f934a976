package com.obraren.xmaili.business.constants;

/**
 * App keys of the outside SDKs. They are left blank in this checkout.
 */
public class AppKeys {

	//小米推送
	public static final String xiaomiPushAppId = "";
	public static final String xiaomiPushAppKey = "";
}
