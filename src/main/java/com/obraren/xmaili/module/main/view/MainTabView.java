/*
 * Bottom TabLayout whose existing tabs take label, icons and id from a list of MainTabBean.
 * setTabs binds each tab to its bean and attaches a TabSelectionListener; on each selection, every
 * tab is restyled to normal and then the chosen one to selected. currentTabId holds the chosen
 * bean's id, and getCurrentTabPosition maps it back to an index. Push events received over
 * EventBus while attached raise a badge on the tab with id 3, which is cleared when that tab is
 * selected. A static lock can swallow all touches, and trackTabClick reports clicks to Sensors
 * Data using the fragment arguments of the attached DetachablePagerAdapter.
 */
package com.obraren.xmaili.module.main.view;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.drawable.ImageOptions;
import com.obraren.xmaili.module.main.adapter.DetachablePagerAdapter;
import com.obraren.xmaili.module.main.bean.MainTabBean;
import com.obraren.xmaili.push.event.PushEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * 专门封装底部的TabLayout, 用来展示{@link com.obraren.xmaili.business.fragment.BaseFragment}
 */
public class MainTabView extends TabLayout {
    //是否锁遏底部的Tab
    private static boolean touchLocked = false;

    /**
     * Set by setAdapter, read by TabSelectionListener and trackTabClick, and cleared on detach.
     */
    DetachablePagerAdapter fragmentAdapter;

    //Tab的数据
    private List<MainTabBean> tabBeans;

    //资源文件颜色
    private int colorNormal;
    private int colorSelected;

    //当前选中的Tab
    private int currentTabId;

    /**
     * Counts push events received since the tab with id 3 was last selected.
     */
    private int messageCount = 0;
    /**
     * Position of the tab with id 3 in the current list, or -1 when the list has none.
     */
    private int messageTabIndex = -1;

    private TabSelectionListener selectionListener;

    //ImageOptions
    private ImageOptions imageOptions = new ImageOptions.Builder().setDiskCacheStrategy(5).build();

    public MainTabView(Context context) {
        super(context);

        initColors(context);
    }

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initColors(context);
    }

    public MainTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initColors(context);
    }

    private void initColors(Context context) {
        // The colors are read once, at construction.
        colorNormal = getResources().getColor(R.color.main_tab_color_normal);
        colorSelected = getResources().getColor(R.color.main_tab_color_selected);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Paired with the unregister in onDetachedFromWindow, so push events arrive only while the
        // view is attached.
        EventBus.getDefault().register(this);
    }

    public void setTabs(List<MainTabBean> list) {
        tabBeans = list;

        // Reset before scanning, so a new list without id 3 turns off the badge.
        messageTabIndex = -1;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            MainTabBean tabBean = list.get(i);

            if (tabBean.getId() == 3) {
                messageTabIndex = i;
            }

            // setTabs never creates tabs: a bean whose index has no tab yet is skipped.
            Tab tab = getTabAt(i);
            if (tab != null) {
                // The tag keeps the bean so that refreshTabIcons and selectTab can restyle the tab
                // later.
                tab.setTag(tabBean);
                tab.setCustomView(R.layout.view_main_tab);

                View view = tab.getCustomView();
                if (view != null) {
                    bindTab(i, tabBean, view);
                }
            }
        }

        // Added once: a later load (retry, reload) keeps it, so a reselect reaches the page once.
        if (selectionListener == null) {
            selectionListener = new TabSelectionListener(this);
            addOnTabSelectedListener(selectionListener);
        }
    }

    /**
     * 绑定 {@link MainTabBean} 数据
     */
    private void bindTab(int position, MainTabBean tabBean, View view) {
        GifImageView icon = view.findViewById(R.id.tab_icon);
        TextView name = view.findViewById(R.id.tab_name);
        if (tabBean == null || icon == null || name == null) return;

        Context context = getContext().getApplicationContext();

        int id = tabBean.getId();

        // Position 0 is treated as the initial selection: it gets the activation image, the
        // selected color and the Activity title, and sets currentTabId. Every other position gets
        // the normal image and color.
        if (position == 0) {
            if (getContext() instanceof Activity) ((Activity) getContext()).setTitle(tabBean.getName());

            currentTabId = tabBean.getId();

            loadIcon(context, icon, tabBean.getActivationImg(), id);
            name.setTextColor(colorSelected);
        }

        if (position != 0) {
            loadIcon(context, icon, tabBean.getImg(), id);
            name.setTextColor(colorNormal);
        }

        name.setText(tabBean.getName());
    }

    /**
     * 刷新Tab的图标样式
     */
    final void refreshTabIcons() {
        // Resets every tab to its normal image and color, including the one about to be selected;
        // selectTab must run afterwards to apply the selected style.
        int tabCount = getTabCount();
        for (int i = 0; i < tabCount; i++) {
            Tab tab = getTabAt(i);
            if (tab != null) {
                MainTabBean tabBean;
                View customView = tab.getCustomView();
                if (customView != null) {
                    tabBean = (MainTabBean) tab.getTag();

                    GifImageView icon = customView.findViewById(R.id.tab_icon);
                    if (tabBean == null || icon == null) continue;

                    int id = tabBean.getId();
                    icon.setVisibility(View.VISIBLE);
                    loadIcon(icon.getContext(), icon, tabBean.getImg(), id);

                    TextView name = customView.findViewById(R.id.tab_name);
                    name.setTextColor(colorNormal);

                    // Keeps the badge on the tab with id 3 while events are pending. If that tab
                    // is the one being selected, selectTab then hides the badge and zeroes the
                    // count.
                    if (id == 3 && messageCount > 0) {
                        View messageView = customView.findViewById(R.id.tv_message);
                        messageView.setVisibility(VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * 选中时状态变化
     */
    void selectTab(Tab tab) {
        // The tag comes from setTabs; a tab without one is left unchanged.
        MainTabBean tabBean = (MainTabBean) tab.getTag();

        if (tabBean != null) {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).setTitle(tabBean.getName());
            }

            currentTabId = tabBean.getId();

            View customView = tab.getCustomView();
            if (customView != null) {
                GifImageView icon = customView.findViewById(R.id.tab_icon);
                if (icon != null) {
                    int id = tabBean.getId();

                    loadIcon(icon.getContext(), icon, tabBean.getActivationImg(), id);
                    TextView name = customView.findViewById(R.id.tab_name);
                    name.setTextColor(colorSelected);

                    if (tabBean.isShowRedPoint()) {
                        tabBean.clearRedPoint();
                    }

                    // Selecting the tab with id 3 hides its badge and restarts the count from
                    // zero.
                    if (id == 3) {
                        View messageView = customView.findViewById(R.id.tv_message);
                        messageView.setVisibility(View.INVISIBLE);
                        messageCount = 0;
                    }
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After a reattach, fragmentAdapter and tabBeans stay null until setAdapter and setTabs
        // run again.
        fragmentAdapter = null;
        tabBeans = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * 加载Tab的ICON
     */
    private void loadIcon(Context context, GifImageView icon, String img, int figId) {
        try {
            // The suffix test ignores case, so "icon.GIF" goes to loadGif and "icon.png" goes to
            // loadImage.
            if (img.toLowerCase().endsWith(".gif")) {
                ImageLoader.loadGif(context, icon, img, imageOptions);
            } else {
                ImageLoader.loadImage(context, icon, img, imageOptions);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 设置FragmentsPagerAdapter
     */
    public void setAdapter(DetachablePagerAdapter adapter) {
        fragmentAdapter = adapter;
    }

    /**
     * 获取当前选中的Tab 页面
     */
    public int getCurrentTabPosition() {
        // Linear search by id: for ids [1, 3, 5] and currentTabId 3 it returns 1. If no id
        // matches, the result is 0.
        for (int i = 0; i < tabBeans.size(); i++) {
            if (tabBeans.get(i).getId() == currentTabId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Delivered on the main thread, so badge views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePushEvent(PushEvent event) {
        if (event == null) return;
        int eventId = event.getType();
        event.getData();
        switch (eventId) {
            case 4:
                // Events of type 4 count and show the badge only while the selected tab's id is
                // not 3; while that tab is shown, they are ignored.
                if (currentTabId != 3) {
                    messageCount++;
                    showMessageBadge();
                }
                break;
            default:
        }
    }

    private void showMessageBadge() {
        // Does nothing when the current list has no tab with id 3.
        if (messageTabIndex >= 0) {
            Tab tab = getTabAt(messageTabIndex);
            if (tab != null) {
                View v = tab.getCustomView();
                if (v != null) {
                    View tv = v.findViewById(R.id.tv_message);
                    tv.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void trackTabClick(int position) {
        int tabId = -1;
        String tabName = "";
        // Tab id and name come from the page fragment's arguments. Without an adapter, or with a
        // position out of range, tabId stays -1 and nothing is tracked.
        if (fragmentAdapter != null && position < fragmentAdapter.getCount()) {
            Fragment fragment = fragmentAdapter.getItem(position);
            tabId = fragment.getArguments().getInt("key_tab_id");
            tabName = fragment.getArguments().getString("key_tab_name");
        }

        if (tabId != -1) {
            JSONObject argsJson = new JSONObject();
            try {
                argsJson.put("title", "tab");
                argsJson.put("element_content", tabName);
                argsJson.put("activity_id", tabId);
                argsJson.put("activity_name", "底部tab");
                argsJson.put("activity_type", "专题");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Sent as "all_click"; if a put throws, the fields added before it are still sent.
            SensorsDataAPI.sharedInstance().track("all_click", argsJson);
        }
    }

    public void preloadImages(List<MainTabBean> tabList) {
        // Loads both the normal and the activation image of each non-null bean, with the same
        // options used for tab icons.
        if (tabList == null || tabList.size() == 0) return;
        Context appContext = getContext().getApplicationContext();
        for (MainTabBean bean : tabList) {
            if (bean != null) {
                //预加载图片
                ImageLoader.preload(appContext, bean.getImg(), imageOptions);
                ImageLoader.preload(appContext, bean.getActivationImg(), imageOptions);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While locked, intercepting and consuming here together swallow every touch, so tabs
        // cannot be tapped.
        if (touchLocked) return true;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchLocked) return true;
        return super.onTouchEvent(ev);
    }

    public static void setTouchLocked(boolean locked) {
        // Static, so the lock applies to every MainTabView in the process at once.
        MainTabView.touchLocked = locked;
    }
}
