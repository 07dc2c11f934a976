/*
 * Starts member-list requests through AssociationApi and routes each outcome back to the UI
 * thread. loadFriends gives the API a success listener and an error listener that both carry the
 * requested page number. Either listener, or a JSONException while building the request, ends in
 * notifyResult. notifyResult posts a NotifyRunnable through TaskRunner unless onDestroy has set
 * released; after that, results are dropped.
 */
package com.obraren.xmaili.module.association.members.friendloader;

import android.content.Context;

import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.net.api.AssociationApi;
import com.obraren.xmaili.business.net.bean.friend.FriendVosBean;
import com.obraren.xmaili.business.presenter.PresenterLifecycle;
import com.obraren.xmaili.module.association.members.friendcallback.FriendListCallback;

import org.json.JSONException;

/**
 * Loads one page of association members. pageNum travels with the request and comes back as the
 * page that picks the callback.
 */
public class FriendListLoader implements PresenterLifecycle {
    private Context context;
    private AssociationApi apiClient;
    FriendListCallback listener;
    /**
     * Set only by onDestroy and never cleared, so late responses are not posted.
     */
    boolean released;

    public FriendListLoader(Context context, FriendListCallback callback) {
        this.context = context;
        this.listener = callback;
        this.apiClient = new AssociationApi(context);
    }

    public void loadFriends(int level, int pageNum, int pageSize) {
        try {
            apiClient.getAssociationMembers(level, pageNum, pageSize,
                    new FriendSuccessListener(this, pageNum),
                    new FriendErrorListener(this, pageNum)
            );
        } catch (JSONException e) {
            e.printStackTrace();
            // A request that could not be built is reported as a failure for that page, the same
            // way a network error is.
            notifyResult(false, pageNum, null);
        }
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        // The listeners in flight still point at this loader, so released, not these nulls, is
        // what stops their results.
        listener = null;
        context = null;
        released = true;
    }

    void notifyResult(boolean success, int page, FriendVosBean bean) {
        if (!released) {
            TaskRunner.runInUiThread(new NotifyRunnable(this, page, success, bean));
        }
    }
}
