package com.obraren.xmaili.business.c;

/**
 * Taobao account changes: 1 login succeeded, 2 login failed, 3 logout succeeded, 4 logout failed.
 */
public class AlibcLoginEvent extends Wrapper {

	public AlibcLoginEvent(int code) {
		super(code);
	}
}
