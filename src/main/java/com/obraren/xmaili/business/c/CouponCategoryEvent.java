package com.obraren.xmaili.business.c;

/**
 * Selection of a category in the coupon page's category board. Codes 1 and 2. The constructors
 * accept any int.
 */
public class CouponCategoryEvent extends Wrapper {

	/**
	 * A category was tapped in the board; the payload is its page index (Integer).
	 */
	public static final int CATEGORY_CLICKED = 1;
	/**
	 * The selected category changed; the payload is its index (Integer), which the board highlights.
	 */
	public static final int CATEGORY_SELECTED = 2;

	public CouponCategoryEvent(int code) {
		super(code);
	}

	public CouponCategoryEvent(int code, Object payload) {
		super(code, payload);
	}
}
