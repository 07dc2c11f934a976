package com.obraren.xmaili.business.c;

/**
 * Course sharing and tab titles of the community page. Codes 1 to 3. The constructors do not check code, so any int is accepted.
 */
public class CommunityEvent extends Wrapper {

	public static final int first = 1;
	public static final int second = 2;
	public static final int third = 3;

	public CommunityEvent(int code) {
		super(code);
	}

	public CommunityEvent(int code, Object payload) {
		super(code, payload);
	}
}
