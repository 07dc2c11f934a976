package com.obraren.xmaili.business.c;

/**
 * Account changes: 2 login expired, 3 logged in (payload LoginResult), 4 logged out, 6 user info
 * refreshed, 8 profile saved, 10 Qiniu token (payload String), 11 Qiniu token failed, 12 invite
 * code bound (payload InviteBindCodeBean), 17/18 Alipay bound/failed, 19/20 WeChat id bound/failed
 * (failures carry the server's message).
 */
public class AccountEvent extends Wrapper {

	public AccountEvent(int code) {
		super(code);
	}

	public AccountEvent(int code, Object payload) {
		super(code, payload);
	}
}
