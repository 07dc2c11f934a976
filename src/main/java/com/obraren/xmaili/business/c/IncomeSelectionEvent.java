package com.obraren.xmaili.business.c;

/**
 * Share/select mode and product picks in the income product list. Codes 1 to 3. The constructors
 * accept any int.
 */
public class IncomeSelectionEvent extends Wrapper {

	/**
	 * Share mode was switched on or off; the payload is the new mode (Boolean, true for share mode).
	 */
	public static final int SHARE_MODE_CHANGED = 1;
	/**
	 * A product was picked in select mode; the payload is its ProductBean.
	 */
	public static final int PRODUCT_SELECTED = 2;
	/**
	 * A product was un-picked in select mode; the payload is its ProductBean.
	 */
	public static final int PRODUCT_DESELECTED = 3;

	public IncomeSelectionEvent(int code) {
		super(code);
	}

	public IncomeSelectionEvent(int code, Object payload) {
		super(code, payload);
	}
}
