/*
 * Pairs an int code with an optional untyped payload, both mutable through getters and setters;
 * callers must cast the payload themselves.
 */
package com.obraren.xmaili.business.c;

/**
 * 单一封装类：{@link RedPacketOpenedEvent}、{@link AlreadyLatestVersionEvent}、{@link SingleTypeWrapper}、{@link CouponCategoryEvent}、{@link ShopCategoryEvent}、{@link SearchKeywordEvent}、{@link CommunityEvent}、{@link InviteSelectionEvent}、{@link IncomeSelectionEvent}
 */
public class Wrapper {
	protected int code;
	protected Object payload;

	public Wrapper() {
	}

	public Wrapper(int code) {
		// Delegates so the payload starts as null; the no-argument constructor instead leaves code
		// at 0.
		this(code, null);
	}

	public Wrapper(int code, Object payload) {
		this.code = code;
		this.payload = payload;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public Object getPayload() {
		return payload;
	}

	public void setPayload(Object payload) {
		this.payload = payload;
	}
}
