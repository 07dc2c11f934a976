package com.obraren.xmaili.business.c;

/**
 * Course sharing and tab titles of the community page. Codes 1 to 3. The constructors do not check
 * code, so any int is accepted.
 */
public class CommunityEvent extends Wrapper {

	/**
	 * The share button of a course row was tapped; the payload is the CourseInfoBean to share.
	 */
	public static final int SHARE_CLICKED = 1;
	/**
	 * A course was shared from the share page; the payload is its CourseInfoBean.
	 */
	public static final int COURSE_SHARED = 2;
	/**
	 * A tab has a new title; the payload is a TabItem with the title and the tab index.
	 */
	public static final int TAB_TITLE_CHANGED = 3;

	public CommunityEvent(int code) {
		super(code);
	}

	public CommunityEvent(int code, Object payload) {
		super(code, payload);
	}
}
