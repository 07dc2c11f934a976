package com.obraren.xmaili.business.c;

/**
 * Codes 1 and 2. The constructors accept any int.
 */
public class BiModeWrapper extends Wrapper {

	public static final int first = 1;
	public static final int second = 2;

	public BiModeWrapper(int code) {
		super(code);
	}

	public BiModeWrapper(int code, Object payload) {
		super(code, payload);
	}
}
