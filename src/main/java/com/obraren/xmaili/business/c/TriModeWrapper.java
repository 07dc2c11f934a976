package com.obraren.xmaili.business.c;

/**
 * Codes 1 to 3. The constructors accept any int.
 */
public class TriModeWrapper extends Wrapper {

	public static final int first = 1;
	public static final int second = 2;
	public static final int third = 3;

	public TriModeWrapper(int code) {
		super(code);
	}

	public TriModeWrapper(int code, Object payload) {
		super(code, payload);
	}
}
