/*
 * Keeps the per-type request parameters and the loaded friend lists, sends requests through
 * FriendApi and AssociationApi, and reports results to a GroupView. Paging changes the stored
 * FriendRequestBean in place, and each request's response and error listeners hold that same bean
 * so they can roll its page back. storeResult merges pages into listMap, and the view receives
 * listMap itself. GroupDataCache is shared with the listeners for cached JSON and per-type counts.
 */
package com.obraren.xmaili.module.association.group;

import android.content.Context;

import com.obraren.xmaili.business.net.api.AssociationApi;
import com.obraren.xmaili.business.net.api.FriendApi;
import com.obraren.xmaili.business.net.bean.friend.FriendRequestBean;
import com.obraren.xmaili.business.net.bean.friend.FriendVoBean;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.module.association.group.cache.GroupDataCache;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class FriendListPresenter {
    /** 列表加载结果回调的接口 */
    GroupView view;

    /** 请求状态 */
    private HashMap<Integer, FriendRequestBean> requestMap = new HashMap<>();
    /**
     * Friends per type, built up page by page; the view is given this map, not a copy, so later
     * pages appear in it too.
     */
    HashMap<Integer, ArrayList<FriendVoBean>> listMap = new HashMap<>();
    private Context context;

    private final FriendApi friendApi;
    private AssociationApi groupApi;

    /**
     * Package-visible so CacheLoadTask and the response listeners can read and write cached JSON
     * and counts.
     */
    GroupDataCache cache;

    public FriendListPresenter(GroupView view, Context context) {
        this.view = view;
        this.context = context;

        friendApi = new FriendApi(context);
        groupApi = new AssociationApi(context);
        cache = new GroupDataCache(context);

        // Only types 1 and 2 start with parameters; requestPage and loadNextPage need a type
        // stored here, either from this step or from putRequest.
        requestMap.put(1, new FriendRequestBean(1));
        requestMap.put(2, new FriendRequestBean(2));
    }

    /**
     * 从本地缓存中读取各tab数据，然后请求网络
     */
    public void loadData() {
        TaskRunner.execute(new CacheLoadTask(this));
    }

    /**
     * 存储参数，并用于请求
     *
     * @param request 参数
     */
    public void putRequest(int type, FriendRequestBean request) {
        requestMap.put(type, request);
        request(request);
    }

    /**
     * 用已存储的参数请求某分类
     *
     * @param type 请求的类型
     */
    public void requestPage(int type) {
        request(getRequest(type));
    }

    /**
     * 加载某分类下一页的内容
     *
     * @param type 请求的类型
     */
    public void loadNextPage(int type) {
        FriendRequestBean request = getRequest(type);
        // The page is raised before sending; if the request fails, the catch below or a listener
        // lowers it again, so 2 becomes 3 and then 2 again.
        request.setPageNum(request.getPageNum() + 1);
        request(request);
    }

    /**
     * 请求网络
     *
     * @param request 参数
     */
    public void request(FriendRequestBean request) {
        try {
            friendApi.getFriends(request, new FriendListResponseListener(this, request), new FriendListErrorListener(this, request));
        } catch (JSONException e) {
            // The request could not be built, so the page raised by loadNextPage is rolled back;
            // page 1 stays 1.
            if (request.getPageNum() > 1) request.setPageNum(request.getPageNum() - 1);
        }
    }

    /**
     * 获取结果后存储结果
     *
     * @param request 参数
     * @param list    好友列表
     */
    void storeResult(FriendRequestBean request, ArrayList<FriendVoBean> list) {
        if (list == null) return;
        ArrayList<FriendVoBean> origin = getList(request.getType());
        // Page 1 replaces the stored list. Later pages append to the list already stored for that
        // type, or become the stored list when none is stored yet.
        if (request.getPageNum() == 1 || origin == null) origin = list;
        else origin.addAll(list);
        listMap.put(request.getType(), origin);
    }

    /**
     * 加载社团列表
     */
    public void loadAssociations() {
        try {
            // Results go to AssociationResponseListener; errors go to EmptyErrorListener, which
            // ignores them.
            groupApi.getAssociation(new AssociationResponseListener(this), new EmptyErrorListener(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取参数存储
     *
     * @param type 请求的类型
     * @return 参数列表
     */
    private FriendRequestBean getRequest(int type) {
        return requestMap.get(type);
    }

    /**
     * 获取对应类型好友列表存储
     *
     * @param type 需要的好友列表的类型
     * @return 该tab项对应的好友列表
     */
    private ArrayList<FriendVoBean> getList(int type) {
        ArrayList<FriendVoBean> list = listMap.get(type);
        return list;
    }
}
