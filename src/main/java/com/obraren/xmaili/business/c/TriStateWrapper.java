package com.obraren.xmaili.business.c;

/**
 * Codes 1 to 3. The constructors do not check code, so any int is accepted.
 */
public class TriStateWrapper extends Wrapper {

	public static final int first = 1;
	public static final int second = 2;
	public static final int third = 3;

	public TriStateWrapper(int code) {
		super(code);
	}

	public TriStateWrapper(int code, Object payload) {
		super(code, payload);
	}
}
