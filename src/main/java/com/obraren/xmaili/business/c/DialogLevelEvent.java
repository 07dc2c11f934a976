package com.obraren.xmaili.business.c;

/**
 * Tells the page that the dialog of this level may show now; the code is the level.
 */
public class DialogLevelEvent extends Wrapper {

	public DialogLevelEvent(int level) {
		super(level);
	}
}
