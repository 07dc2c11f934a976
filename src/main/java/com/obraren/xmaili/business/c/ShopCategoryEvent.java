package com.obraren.xmaili.business.c;

/**
 * Selection of a first-level category in the partner shop page. Codes 1 and 2. The constructors accept any int.
 */
public class ShopCategoryEvent extends Wrapper {

	public static final int first = 1;
	public static final int second = 2;

	public ShopCategoryEvent(int code) {
		super(code);
	}

	public ShopCategoryEvent(int code, Object payload) {
		super(code, payload);
	}
}
