/*
 * Login page that offers WeChat or phone login and decides where to go after a successful login. A
 * WeChat tap starts UMeng platform authorization if WeChat is installed; onActivityResult forwards
 * results to UMShareAPI. Both login taps send analytics, and a one-time first-click event is gated
 * by a flag in the account prefs. AccountEvent code 3 checks invite-code binding: a clipboard code
 * goes to checkClipText, otherwise checkInvite chooses between the invite page and targetUri.
 * openTargetUri navigates and always finishes.
 */
package account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obraren.xmaili.base.utils.ActivityUtils;
import com.obraren.xmaili.base.utils.StatusBarUtils;
import com.obraren.xmaili.business.account.model.UserInfo;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.business.constants.IncomeWebUrls;
import com.obraren.xmaili.business.c.AccountEvent;
import com.obraren.xmaili.business.login.LoginManager;
import com.obraren.xmaili.business.net.api.InvitationApi;
import com.obraren.xmaili.business.service.ModuleService;
import com.obraren.xmaili.business.utils.LogUtils;
import com.obraren.xmaili.business.utils.NavigationUtils;
import com.obraren.xmaili.business.utils.SharedPrefs;

import java.net.URLEncoder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import projectdemodick.administrator.example.com.account.R;

@Route(path = "/account/LoginPage")
public class LoginActivity extends BaseActivity {

    /**
     * Injected from the "targetUri" extra and may be null.
     */
    @Autowired
    protected String targetUri;
    /**
     * Only consulted after login when the user has no bound invite code and the clipboard holds no
     * valid one.
     */
    @Autowired
    protected boolean checkInvite;

    @BindView(R.id.tv_bottom)
    TextView mTvAgreement;

    @BindView(R.id.tv_user_arfeement)
    TextView mTvUsereement;

    @BindView(R.id.tv_privacy_policy)
    TextView mTvPrivacyPolicy;

    /**
     * Passed to getPlatformInfo; it holds a reference to this activity.
     */
    UMAuthListener wechatAuthListener = new WechatAuthListener(this);
    private SharedPrefs spHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The push module is initialized before super.onCreate runs; the route's result is cast to
        // ModuleService without a check.
        ModuleService moduleService = (ModuleService) ARouter.getInstance().build("/push/provider/PushProviderService").navigation();
        moduleService.init();
        super.onCreate(savedInstanceState);
        // spHelper is only read in click handling, which comes after onCreate.
        spHelper = SharedPrefs.getAccountPrefs(getApplicationContext());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {

    }

    @OnClick({R.id.img_back, R.id.relativelayout1, R.id.relativelayout2, R.id.tv_user_arfeement, R.id.tv_privacy_policy})
    public void onClick(View view) {
        int id = view.getId();
        // The id checks are separate ifs rather than an else-if chain, but each id matches at most
        // one branch.
        if (id == R.id.relativelayout1) {
            //微信登录
            if(ActivityUtils.isAppInstalled(getApplicationContext(),"com.tencent.mm")){

                // The authorization result reaches wechatAuthListener only because
                // onActivityResult forwards it to UMShareAPI.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, wechatAuthListener);

            }else{
                Toast.makeText(getApplicationContext(), R.string.account_no_wechat_tips, Toast.LENGTH_SHORT).show();

            }

            // The flag is shared by both login buttons and defaults to true. Only the very first
            // tap on either button sends the code_click event. Tapping phone and then WeChat sends
            // code_click for phone only.
            boolean first_click = spHelper.getBoolean("first_click_login", true);
            if(first_click){
                spHelper.putBoolean("first_click_login", false);
                // apply writes the preference asynchronously.
                spHelper.apply();

                JSONObject sensorProperties = new JSONObject();
                try {
                    sensorProperties.put("code_click", "微信登录");
                    SensorsDataAPI.sharedInstance().track("new_login", sensorProperties);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // This event is sent on every WeChat tap, whether or not WeChat is installed.
            JSONObject sensorProperties = new JSONObject();
            try {
                sensorProperties.put("code_action", "选择微信登录");
                sensorProperties.put("code_login", "微信登录");
                SensorsDataAPI.sharedInstance().track("new_login", sensorProperties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (id == R.id.relativelayout2) {
            //手机登录
            ARouter.getInstance().build("/account/LoginByPhonePage").navigation();

            boolean first_click = spHelper.getBoolean("first_click_login", true);
            if(first_click) {
                spHelper.putBoolean("first_click_login", false);
                spHelper.apply();

                JSONObject sensorProperties = new JSONObject();
                try {
                    sensorProperties.put("code_click", "手机号登录");
                    SensorsDataAPI.sharedInstance().track("new_login", sensorProperties);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (id == R.id.img_back) {
            finish();
        }
        if (id == R.id.tv_user_arfeement) {
            //用户协议
            NavigationUtils.navigate(IncomeWebUrls.userAgreementUrl(), this);
        }
        if (id == R.id.tv_privacy_policy) {
            //隐私政策
            NavigationUtils.navigate(IncomeWebUrls.privacyPolicyUrl(), this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needed for UMeng to deliver the WeChat authorization result to wechatAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEventLoginResult(AccountEvent event) {
        if (event != null && !destroyed) {
            switch (event.getCode()) {

                // login succeeded
                case 3: {
                    UserInfo userInfo = LoginManager.getInstance().getAccountService().getUserInfo(this);
                    // With no user info, nothing happens and the page stays open.
                    if (userInfo != null) {
                        //未绑定邀请码
                        if (!Boolean.valueOf(userInfo.isInviteCodeBind())) {
                            // The clipboard is read through StatusBarUtils and may hold any text.
                            String uriString = StatusBarUtils.getClipboardText(this);
                            // With no usable code, checkInvite leads to the invite page; otherwise
                            // the flow goes on to the target URI as for a bound user.
                            if (isValidInviteCode(uriString)) {
                                bindInviteCode(uriString);
                            } else {
                                if (checkInvite) {
                                    ARouter.getInstance().build("/account/InvitePage").navigation();
                                    finish();
                                } else {
                                    openTargetUri(targetUri);
                                }
                            }
                        } else {
                            //已绑定邀请码
                            openTargetUri(targetUri);
                        }
                    }
                }
                // Case 3 has no break and falls through to here, which only breaks.
                default:
                    break;
            }
        }
    }

    private void bindInviteCode(String inviteCode) {
        InvitationApi invitationApi = new InvitationApi(this);
        try {
            // Both listeners get this activity. If starting the request throws, the user is sent
            // straight to targetUri instead.
            invitationApi.checkClipText(inviteCode, new InviteClipTextResponseListener(this), new InviteClipTextErrorListener(this));
        } catch (Exception e) {
            openTargetUri(targetUri);
        }
    }

    private boolean isValidInviteCode(String inviteCode) {
        // Only the marker "~_#" is checked, so "ab~_#12" passes while "ab12", null and "" do not.
        return !TextUtils.isEmpty(inviteCode) && inviteCode.contains("~_#");
    }

    /**
     * Always finishes the page, and also does so when targetUri is null. It is package-visible so
     * code outside this class can end the login flow.
     */
    final void openTargetUri(String targetUri) {
        LogUtils.log("targetUri" + targetUri);
        if (targetUri != null) {
            if (targetUri.contains("&htmlUrl=")) {
                String url = targetUri.substring(targetUri.indexOf("&htmlUrl=") + "&htmlUrl=".length());
                NavigationUtils.navigate(targetUri.substring(0, targetUri.indexOf("&htmlUrl=") + "&htmlUrl=".length()) + URLEncoder.encode(url), this);
            } else {
                NavigationUtils.navigate(targetUri, this);
            }
        }
        finish();
    }
}
