package com.obraren.xmaili.business.c;

/**
 * Selection of a first-level category in the partner shop page. Codes 1 and 2. The constructors
 * accept any int.
 */
public class ShopCategoryEvent extends Wrapper {

	/**
	 * A first-level category row was tapped; the payload is its index (Integer).
	 */
	public static final int CATEGORY_SELECTED = 1;
	public static final int second = 2;

	public ShopCategoryEvent(int code) {
		super(code);
	}

	public ShopCategoryEvent(int code, Object payload) {
		super(code, payload);
	}
}
