package com.obraren.xmaili.business.c;

/**
 * Share/select mode and product picks in the income product list. Codes 1 to 3. The constructors accept any int.
 */
public class IncomeSelectionEvent extends Wrapper {

	public static final int first = 1;
	public static final int second = 2;
	public static final int third = 3;

	public IncomeSelectionEvent(int code) {
		super(code);
	}

	public IncomeSelectionEvent(int code, Object payload) {
		super(code, payload);
	}
}
