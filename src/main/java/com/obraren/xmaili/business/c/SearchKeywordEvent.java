package com.obraren.xmaili.business.c;

/**
 * Keyword actions for the search page. Codes 1 and 2. The constructors accept any int.
 */
public class SearchKeywordEvent extends Wrapper {

	public static final int first = 1;
	public static final int second = 2;

	public SearchKeywordEvent(int code) {
		super(code);
	}

	public SearchKeywordEvent(int code, Object payload) {
		super(code, payload);
	}
}
