package com.obraren.xmaili.business.c;

/**
 * Codes 1 and 2. The constructors accept any int.
 */
public class BiStateWrapper extends Wrapper {

	public static final int first = 1;
	public static final int second = 2;

	public BiStateWrapper(int code) {
		super(code);
	}

	public BiStateWrapper(int code, Object payload) {
		super(code, payload);
	}
}
