/*
 * Connects the six clickable views of CommunityShareActivity to its onClick method and removes
 * those links again on unbind. Both constructors look up each id in the activity's view tree,
 * store the view in a field and give it a listener that passes the click on to onClick. The stored
 * views let unbind remove every listener.
 */
package com.obraren.xmaili.module.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.xmaili.R;

public class CommunityShareActivity_ViewBinding implements Unbinder {
    private CommunityShareActivity target;

    /**
     * These views are kept only so that unbind can remove their listeners.
     */
    private View qqFriendView;
    private View weiboView;
    private View wechatCircleView;
    private View wechatView;
    private View shareLayoutView;
    private View shareTitleView;

    @UiThread
    public CommunityShareActivity_ViewBinding(CommunityShareActivity activity) {
        // The activity's whole window decor view is used as the place to search for the ids.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CommunityShareActivity_ViewBinding(final CommunityShareActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.fl_share_qq_friend, "method 'onClick'");
        qqFriendView = view;
        // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
        // main thread runs its reset, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_share_weibo, "method 'onClick'");
        weiboView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_share_wechat_circle, "method 'onClick'");
        wechatCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_share_wechat, "method 'onClick'");
        wechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_share_layout, "method 'onClick'");
        shareLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_layout_title, "method 'onClick'");
        shareTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing the listeners means the views no longer refer to the activity through these
        // callbacks.
        qqFriendView.setOnClickListener(null);
        qqFriendView = null;
        weiboView.setOnClickListener(null);
        weiboView = null;
        wechatCircleView.setOnClickListener(null);
        wechatCircleView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        shareLayoutView.setOnClickListener(null);
        shareLayoutView = null;
        shareTitleView.setOnClickListener(null);
        shareTitleView = null;
    }
}
