/*
 * Base class for support-library fragments. It keeps lifecycle flags (loaded, hidden, paused,
 * destroyed), reports page start and end to Umeng in onResume and onPause, and supplies the screen
 * URL and track properties to Sensors Data auto-tracking. The "title" and "url" arguments are read
 * in onCreate and later used both to build the tracked URL and to report the title. Subclasses
 * implement loadData and hasCachedData. lazyLoad runs loadData at most once and never after
 * onDestroy. When isEventBusEnabled returns true, the fragment registers with the default EventBus
 * in onCreate and unregisters in onDestroy.
 */
package com.obraren.xmaili.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackFragmentAppViewScreen;
import com.umeng.analytics.MobclickAgent;
import com.obraren.xmaili.business.activity.ActivityStack;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@SensorsDataTrackFragmentAppViewScreen
public abstract class BaseFragment extends Fragment implements ScreenAutoTracker {
    /**
     * fragment创建完成，数据加载完成
     */
    protected boolean loaded;
    protected boolean hidden;
    protected boolean paused;
    public boolean destroyed;
    /**
     * Uses the runtime class, so each subclass reports its own class name to MobclickAgent without
     * overriding anything.
     */
    protected String pageName = getClass().getName();
    private boolean eventBusEnabled;
    /**
     * Filled from the arguments bundle in readArguments and stay null when there are no arguments;
     * getScreenUrl and getTrackProperties read them.
     */
    String url;
    String title;


    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        MobclickAgent.onPageEnd(pageName);
    }

    public void handleIntent(Intent intent) {
    }

    public void onSizeChanged(int w, int h) {

    }

    public void onShow() {
        hidden = false;
    }

    /**
     * onShow, onHide and onPageHide only flip the hidden flag read by isPageHidden; callers decide
     * when a page counts as shown.
     */
    public void onHide() {
        hidden = true;
    }

    public void onPageInit() {

    }

    public void onPageHide() {
        hidden = true;
    }

    public boolean allowsPageTracking() {
        return true;
    }

    protected boolean isEventBusEnabled() {
        return eventBusEnabled;
    }

    /**
     * loaded is set only after loadData returns, so if loadData throws, a later call tries again.
     * Once destroyed is set, nothing loads.
     */
    public void lazyLoad() {
        if (loaded) {
            return;
        }
        if (destroyed) {
            return;
        }
        loadData();
        loaded = true;
    }

    public void onPositionSelected(int position) {

    }

    public abstract void loadData();

    public abstract boolean hasCachedData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before EventBus registration, so event handlers already see title and
        // url.
        readArguments();
        // The private flag has no setter here, so registration only happens when a subclass
        // overrides isEventBusEnabled. It must return the same value in onCreate and onDestroy so
        // that register and unregister stay paired.
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
    }

    private void readArguments() {
        if (getArguments() != null) {
            title = getArguments().getString("title");
            url = getArguments().getString("url");
        }
    }

    @Override
    public void onDestroy() {
        // Set first, so a lazyLoad call made during teardown does nothing.
        destroyed = true;
        JSONObject properties = new JSONObject();
        try {
            properties.put("$url", getScreenUrl());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isPageHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void onPageReady() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public String getScreenUrl() {
        String url = "xmaili14500://";
        if (!TextUtils.isEmpty(this.url)) {
            url += String.format("page_url=%s", this.url);
        } else if (!TextUtils.isEmpty(title)) {
            url += String.format("page_title=%s", title);
        }
        return url;
    }

    @Override
    public JSONObject getTrackProperties() {
        // Any exception while building (including from ActivityStack) makes this return null
        // instead of a partial object.
        JSONObject properties = null;
        try {
            properties = new JSONObject();
            properties.put("$title", title)
                    .put("source_page", ActivityStack.getInstance().getPreviousTitle());
        } catch (Exception e) {
            properties = null;
        }
        return properties;
    }

    public String getTitle() {
        return title;
    }
}
