package com.obraren.xmaili.business.c;

/**
 * Keyword actions for the search page. Codes 1 and 2. The constructors accept any int.
 */
public class SearchKeywordEvent extends Wrapper {

	/**
	 * Resets the keyword layout of the search page. Not posted anywhere.
	 */
	public static final int REFRESH = 1;
	/**
	 * Searches the keyword in the payload (String).
	 */
	public static final int SEARCH = 2;

	public SearchKeywordEvent(int code) {
		super(code);
	}

	public SearchKeywordEvent(int code, Object payload) {
		super(code, payload);
	}
}
