package com.obraren.xmaili.business.c;

/**
 * Codes 1 to 3. The no-argument constructor leaves code at 0.
 */
public class TriKindWrapper extends Wrapper {

	public static final int first = 1;
	public static final int second = 2;
	public static final int third = 3;

	public TriKindWrapper() {
	}

	public TriKindWrapper(int code) {
		super(code);
	}

	public TriKindWrapper(int code, Object payload) {
		super(code, payload);
	}
}
