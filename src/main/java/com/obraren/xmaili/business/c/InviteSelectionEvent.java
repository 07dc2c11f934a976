package com.obraren.xmaili.business.c;

/**
 * Selection in the invite page's list of invite codes, and the code typed in its box. Codes 1 to 3.
 * The no-argument constructor leaves code at 0.
 */
public class InviteSelectionEvent extends Wrapper {

	/**
	 * A row was tapped; the payload is its adapter position (Integer).
	 */
	public static final int ROW_SELECTED = 1;
	/**
	 * A row was tapped; the payload is its trimmed invite code, which fills the code box.
	 */
	public static final int CODE_SELECTED = 2;
	/**
	 * The code box changed; the payload is its trimmed text.
	 */
	public static final int CODE_TYPED = 3;

	public InviteSelectionEvent() {
	}

	public InviteSelectionEvent(int code) {
		super(code);
	}

	public InviteSelectionEvent(int code, Object payload) {
		super(code, payload);
	}
}
