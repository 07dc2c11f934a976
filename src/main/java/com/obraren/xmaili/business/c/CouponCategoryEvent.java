package com.obraren.xmaili.business.c;

/**
 * Selection of a category in the coupon page's category board. Codes 1 and 2. The constructors accept any int.
 */
public class CouponCategoryEvent extends Wrapper {

	public static final int first = 1;
	public static final int second = 2;

	public CouponCategoryEvent(int code) {
		super(code);
	}

	public CouponCategoryEvent(int code, Object payload) {
		super(code, payload);
	}
}
