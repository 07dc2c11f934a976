package com.obraren.xmaili.business.c;

/**
 * Selection in the invite page's list of invite codes, and the code typed in its box. Codes 1 to 3.
 * The no-argument constructor leaves code at 0.
 */
public class InviteSelectionEvent extends Wrapper {

	public static final int first = 1;
	public static final int second = 2;
	public static final int third = 3;

	public InviteSelectionEvent() {
	}

	public InviteSelectionEvent(int code) {
		super(code);
	}

	public InviteSelectionEvent(int code, Object payload) {
		super(code, payload);
	}
}
