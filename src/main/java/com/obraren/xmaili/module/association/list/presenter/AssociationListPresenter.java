/*
 * Loads the user's associations through AssociationApi. When exactly one association comes back,
 * it chains a second request for that association's members before telling the view. Every
 * listener outcome lands in notifyListLoaded or notifyMembersLoaded, which post a runnable to the
 * UI thread. The destroyed flag is checked both before posting and inside the runnable, so results
 * arriving after onDestroy never reach the cleared view. The view and destroyed fields are
 * package-visible so those runnables can read them.
 */
package com.obraren.xmaili.module.association.list.presenter;

import android.content.Context;

import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.net.api.AssociationApi;
import com.obraren.xmaili.business.net.bean.association.AssociationListBean;
import com.obraren.xmaili.business.net.bean.friend.FriendVosBean;
import com.obraren.xmaili.business.presenter.PresenterLifecycle;
import com.obraren.xmaili.business.utils.SharedPrefs;
import com.obraren.xmaili.module.association.list.view.AssociationListCallback;

import org.json.JSONException;

/**
 * <p>逻辑处理器</p>
 */
public class AssociationListPresenter implements PresenterLifecycle {

    private Context context;
    private AssociationApi requestClient;
    AssociationListCallback view;
    private SharedPrefs preferences;
    boolean destroyed;

    public AssociationListPresenter(Context context, AssociationListCallback view) {
        this.context = context;
        this.view = view;
        this.requestClient = new AssociationApi(this.context);
        this.preferences = SharedPrefs.getCachePrefs(this.context);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        // Runnables posted earlier check destroyed before touching view, which is null from here
        // on.
        destroyed = true;
        context = null;
        view = null;
    }

    /**
     * 加载列表
     */
    public void loadList() {
        AssociationListResponseListener responseListener = new AssociationListResponseListener(this);
        AssociationListErrorListener errorListener = new AssociationListErrorListener(this);
        try {
            requestClient.getAssociation(responseListener, errorListener);
        } catch (JSONException e) {
            e.printStackTrace();
            // A request that cannot be built is reported like a network error, so the view handles
            // one failure path.
            notifyListLoaded(false, null);
        }
    }

    /**
     * 加载社群成员
     */
    void loadMembers(int association, AssociationListBean listLoaded) {
        MembersResponseListener membersResponseListener = new MembersResponseListener(this, listLoaded);
        MembersErrorListener membersErrorListener = new MembersErrorListener(this, listLoaded);
        try {
            // Asks only for page 1 with a page size of 20, so at most the first 20 members arrive.
            requestClient.getAssociationMembers(association, 1, 20, membersResponseListener, membersErrorListener);
        } catch (JSONException e) {
            e.printStackTrace();
            // The loaded list is still passed on failure, so the view can show the associations
            // without their members.
            notifyMembersLoaded(false, listLoaded, null);
        }
    }


    /**
     * 通知列表加载结果
     *
     * @param success 是否成功
     * @param listLoaded 社群列表
     */
    void notifyListLoaded(boolean success, AssociationListBean listLoaded) {
        if (!destroyed) {
            TaskRunner.runInUiThread(new NotifyListRunnable(this, success, listLoaded));
        }
    }

    /**
     * 通知社群成员加载完毕
     *
     * @param success 是否成功
     * @param listLoaded 社群列表
     * @param members 成员列表
     */
    final void notifyMembersLoaded(boolean success, AssociationListBean listLoaded, FriendVosBean members) {
        if (!destroyed) {
            TaskRunner.runInUiThread(new NotifyMembersRunnable(this, success, listLoaded, members));
        }
    }
}
