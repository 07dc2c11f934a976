/*
 * Connects the settings screen's views to SettingActivity. The two-argument constructor looks up
 * each view by id in the source view. It stores eight of them in the activity's fields and
 * attaches a debouncing click listener to nine views, all of which forward to activity.onClick, so
 * that method must tell them apart by view id. unbind() undoes all of this in reverse: it clears
 * the activity's fields, detaches every listener and drops the view references. It can succeed
 * only once per binding; a second call throws.
 */
package com.obraren.xmaili.module.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.xmaili.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), and that null is how a repeated unbind is detected.
     */
    private SettingActivity target;

    /**
     * These view references are kept only so that unbind() can detach their listeners.
     */
    private View backView;
    private View profileView;
    private View clearCacheView;
    private View msgView;
    private View alipayView;
    private View taobaoView;
    private View loginOutView;
    private View updateApkView;
    private View wechatNameView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // The window's decor view contains the whole content hierarchy, so the activity's content
        // view must already be set before this constructor runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type throws, and the quoted
        // string names the field in that error.
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTextView'", TextView.class);
        target.mCacheSizeTv = Utils.findRequiredViewAsType(source, R.id.cache_size_tv, "field 'mCacheSizeTv'", TextView.class);
        target.mLoginOutTv = Utils.findRequiredViewAsType(source, R.id.tv_login_out, "field 'mLoginOutTv'", TextView.class);
        target.mTaobaoName = Utils.findRequiredViewAsType(source, R.id.taobao_name_tv, "field 'mTaobaoName'", TextView.class);
        target.mAlipayName = Utils.findRequiredViewAsType(source, R.id.alipay_name_tv, "field 'mAlipayName'", TextView.class);
        // A single lookup serves two purposes: the raw view goes into loginOutView for the click
        // listener, and the same view, cast to FrameLayout, goes into the activity's mLoginOutFl.
        target.mLoginOutFl = Utils.castView(loginOutView = Utils.findRequiredView(source, R.id.fl_login_out, "field 'mLoginOutFl' and method 'onClick'"), R.id.fl_login_out, "field 'mLoginOutFl'", FrameLayout.class);
        loginOutView.setOnClickListener(new LogoutClickListener(this, target));
        target.mApkVersion = Utils.findRequiredViewAsType(source, R.id.tv_apk_version, "field 'mApkVersion'", TextView.class);
        target.mTvWechatName = Utils.findRequiredViewAsType(source, R.id.wechat_name_tv, "field 'mTvWechatName'", TextView.class);

        // These eight rows have no field in the activity; they are looked up only to receive click
        // forwarding.
        backView = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        backView.setOnClickListener(new BackClickListener(this, target));
        profileView = Utils.findRequiredView(source, R.id.rl_setting_profile, "method 'onClick'");
        profileView.setOnClickListener(new ProfileClickListener(this, target));
        clearCacheView = Utils.findRequiredView(source, R.id.rl_setting_clear_cache, "method 'onClick'");
        clearCacheView.setOnClickListener(new ClearCacheClickListener(this, target));
        msgView = Utils.findRequiredView(source, R.id.rl_setting_msg, "method 'onClick'");
        msgView.setOnClickListener(new MessageClickListener(this, target));
        alipayView = Utils.findRequiredView(source, R.id.rl_setting_alipay, "method 'onClick'");
        alipayView.setOnClickListener(new AlipayClickListener(this, target));
        taobaoView = Utils.findRequiredView(source, R.id.rl_setting_taobao, "method 'onClick'");
        taobaoView.setOnClickListener(new TaobaoClickListener(this, target));
        updateApkView = Utils.findRequiredView(source, R.id.rl_setting_update_apk, "method 'onClick'");
        updateApkView.setOnClickListener(new UpdateApkClickListener(this, target));
        wechatNameView = Utils.findRequiredView(source, R.id.rl_setting_wechat_name, "method 'onClick'");
        wechatNameView.setOnClickListener(new WechatNameClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local first so the binding's own reference can be cleared while the
        // activity's fields are still reachable through the copy.
        SettingActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing this before anything else means a second unbind() hits the null check and
        // throws.
        this.target = null;

        target.mTitleTextView = null;
        target.mCacheSizeTv = null;
        target.mLoginOutTv = null;
        target.mTaobaoName = null;
        target.mAlipayName = null;
        target.mLoginOutFl = null;
        target.mApkVersion = null;
        target.mTvWechatName = null;

        // Detaching a listener drops its reference to the activity, so a view that outlives the
        // activity does not keep it reachable.
        loginOutView.setOnClickListener(null);
        loginOutView = null;
        backView.setOnClickListener(null);
        backView = null;
        profileView.setOnClickListener(null);
        profileView = null;
        clearCacheView.setOnClickListener(null);
        clearCacheView = null;
        msgView.setOnClickListener(null);
        msgView = null;
        alipayView.setOnClickListener(null);
        alipayView = null;
        taobaoView.setOnClickListener(null);
        taobaoView = null;
        updateApkView.setOnClickListener(null);
        updateApkView = null;
        wechatNameView.setOnClickListener(null);
        wechatNameView = null;
    }

    /**
     * The ButterKnife base class filters out rapid repeat clicks before it calls doClick.
     */
    static class LogoutClickListener extends DebouncingOnClickListener {
        final SettingActivity_ViewBinding binding;
        final SettingActivity activity;

        LogoutClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            // The view passed in carries the tapped id; activity.onClick picks the action from
            // that id.
            activity.onClick(view);
        }
    }

    /**
     * Forwards taps on img_back to activity.onClick.
     */
    static class BackClickListener extends DebouncingOnClickListener {
        final SettingActivity_ViewBinding binding;
        final SettingActivity activity;

        BackClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onClick(view);
        }
    }

    /**
     * Forwards taps on the profile row to activity.onClick.
     */
    static class ProfileClickListener extends DebouncingOnClickListener {
        final SettingActivity_ViewBinding binding;
        final SettingActivity activity;

        ProfileClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onClick(view);
        }
    }

    /**
     * Forwards taps on the clear-cache row to activity.onClick.
     */
    static class ClearCacheClickListener extends DebouncingOnClickListener {
        final SettingActivity_ViewBinding binding;
        final SettingActivity activity;

        ClearCacheClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onClick(view);
        }
    }

    /**
     * Forwards taps on the message row to activity.onClick.
     */
    static class MessageClickListener extends DebouncingOnClickListener {
        final SettingActivity_ViewBinding binding;
        final SettingActivity activity;

        MessageClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onClick(view);
        }
    }

    /**
     * Forwards taps on rl_setting_alipay to activity.onClick.
     */
    static class AlipayClickListener extends DebouncingOnClickListener {
        final SettingActivity_ViewBinding binding;
        final SettingActivity activity;

        AlipayClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onClick(view);
        }
    }

    /**
     * Forwards taps on rl_setting_taobao to activity.onClick.
     */
    static class TaobaoClickListener extends DebouncingOnClickListener {
        final SettingActivity_ViewBinding binding;
        final SettingActivity activity;

        TaobaoClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onClick(view);
        }
    }

    /**
     * Forwards taps on the update row to activity.onClick.
     */
    static class UpdateApkClickListener extends DebouncingOnClickListener {
        final SettingActivity_ViewBinding binding;
        final SettingActivity activity;

        UpdateApkClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onClick(view);
        }
    }

    /**
     * Forwards taps on rl_setting_wechat_name to activity.onClick.
     */
    static class WechatNameClickListener extends DebouncingOnClickListener {
        final SettingActivity_ViewBinding binding;
        final SettingActivity activity;

        WechatNameClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onClick(view);
        }
    }
}
