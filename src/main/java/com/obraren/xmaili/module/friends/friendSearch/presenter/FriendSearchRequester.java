/*
 * Sends a phone search to one of two APIs and routes the reply back to the FriendSearchCallback.
 * Each request gets a response listener that delivers the parsed list and an error listener that
 * delivers null, both through mView.
 */
package com.obraren.xmaili.module.friends.friendSearch.presenter;

import android.content.Context;

import com.obraren.xmaili.business.net.api.AssociationApi;
import com.obraren.xmaili.business.net.api.FriendApi;
import com.obraren.xmaili.business.net.bean.friend.FriendRequestBean;
import com.obraren.xmaili.module.friends.friendSearch.callback.FriendSearchCallback;

import org.json.JSONException;

public class FriendSearchRequester {
	private Context mContext;
	private FriendApi mUserApi;
	private AssociationApi mSearchApi;
	/**
	 * Package-private so the listener classes in this package can call it.
	 */
	FriendSearchCallback mView;

	public FriendSearchRequester(Context context, FriendSearchCallback view) {
		this.mContext = context;
		this.mView = view;
		this.mUserApi = new FriendApi(context);
		this.mSearchApi = new AssociationApi(context);
	}

	public void search(String phone, int searchType) {
		// search type 3 goes through the association API, all others through the friend API
		if (searchType != 3) {
			requestFriends(phone, searchType);
		} else {
			searchByPhone(phone);
		}
	}

	private void requestFriends(String phone, int searchType) {
		// Only this path sends the search type; the association lookup sends the phone alone.
		FriendRequestBean userInfo = new FriendRequestBean();
		userInfo.setSearchPhone(phone);
		userInfo.setType(searchType);
		try {
			this.mUserApi.getFriends(userInfo, new FriendListResponseListener(this),
					new FriendListErrorListener(this));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
    
	private void searchByPhone(String phone) {
		try {
			this.mSearchApi.getAssociationMemberByPhone(phone, new FriendVosResponseListener(this), new FriendVosErrorListener(this));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
