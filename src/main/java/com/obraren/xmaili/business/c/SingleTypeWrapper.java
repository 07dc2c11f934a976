/*
 * Wrapper subtype adding only the constant first, equal to 1, and pass-through constructors.
 */
package com.obraren.xmaili.business.c;

public class SingleTypeWrapper extends Wrapper {

	public static final int first = 1;

	public SingleTypeWrapper(int code) {
		super(code);
	}

	public SingleTypeWrapper(int code, Object payload) {
		super(code, payload);
	}
}
