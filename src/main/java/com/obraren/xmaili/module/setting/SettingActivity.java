/*
 * Hosts the settings screen: it shows cache size, app version, masked Alipay and WeChat IDs and
 * Taobao nick, and sends each row tap to a page, a dialog or an account-service call. The two bind
 * dialogs only submit data to the account service. Results come back as AccountEvent codes handled
 * on the main thread, which dismiss the matching dialog and refresh the masked label. The
 * isTaobaoBound field is recomputed in every onResume and decides what the Taobao row does on tap.
 * Login-success events also restart Taobao authorization.
 */
package com.obraren.xmaili.module.setting;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.R;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.base.utils.ActivityUtils;
import com.obraren.xmaili.base.utils.CacheUtils;
import com.obraren.xmaili.base.utils.TextFormatter;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.business.account.model.UserInfo;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.business.config.DebugConfig;
import com.obraren.xmaili.business.c.AccountEvent;
import com.obraren.xmaili.business.c.AlreadyLatestVersionEvent;
import com.obraren.xmaili.business.fragment.BaseNiceDialog;
import com.obraren.xmaili.business.fragment.NiceDialog;
import com.obraren.xmaili.business.fragment.ViewConvertListener;
import com.obraren.xmaili.business.fragment.ViewHolder;
import com.obraren.xmaili.business.login.LoginManager;
import com.obraren.xmaili.business.utils.NavigationUtils;
import com.obraren.xmaili.mall.login.MallApi;
import com.obraren.xmaili.module.test.TestModeDialog;
import com.obraren.xmaili.module.update.ApkUpdateTipDialogActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/SettingPage")
public class SettingActivity extends BaseActivity {

	@BindView(R.id.fl_login_out)
	FrameLayout mLoginOutFl;
	@BindView(R.id.tv_login_out)
	TextView mLoginOutTv;
	@BindView(R.id.cache_size_tv)
	TextView mCacheSizeTv;
	@BindView(R.id.alipay_name_tv)
	TextView mAlipayName;
	@BindView(R.id.taobao_name_tv)
	TextView mTaobaoName;
	@BindView(R.id.wechat_name_tv)
	TextView mTvWechatName;
	@BindView(R.id.tv_apk_version)
	TextView mApkVersion;
	@BindView(R.id.tv_title)
	TextView mTitleTextView;

	/**
	 * The last dialog built by each show method, kept so a bind-success event can dismiss it; null
	 * until that dialog has been shown once.
	 */
	private NiceDialog alipayDialog, wechatDialog;

	/**
	 * Set only in onResume, so it holds the state from the last time the screen came to the front.
	 */
	boolean isTaobaoBound;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_setting;
	}

	@Override
	protected boolean isStatusBarEnabled() {
		return false;
	}

	@Override
	protected boolean isEventBusEnabled() {
		return true;
	}

	@Override
	protected void initViews() {
		// Reading the size can throw, so the label falls back to "0MB" instead of failing the
		// screen.
		Context applicationContext = getApplicationContext();
		initTestMode();

		mTitleTextView.setText(R.string.mine_setting);

		try {
			String cacheSize = CacheUtils.getCacheSize(this);
			mCacheSizeTv.setText(cacheSize);
		} catch (Exception e) {
			e.printStackTrace();
			mCacheSizeTv.setText("0MB");
		}
		// The logout row is only made visible here and never hidden, so a logged-out user sees
		// whatever visibility the layout declares.
		if (LoginManager.getInstance().getAccountService().isLoggedIn(this)) {
			mLoginOutFl.setVisibility(View.VISIBLE);
		}

		refreshAlipayName();
		refreshWechatName();

		findViewById(R.id.layout_titlebar).setOnLongClickListener(new LongClickToastListener(this));

		String versionName = ActivityUtils.getVersionName(applicationContext, applicationContext.getPackageName());
		// A version name of "x.y" is shown as "V x.y".
		mApkVersion.setText(String.format("V %s", versionName));
	}

	@OnClick({R.id.img_back, R.id.rl_setting_profile, R.id.rl_setting_wechat_name,
			R.id.rl_setting_clear_cache, R.id.rl_setting_msg, R.id.rl_setting_update_apk,
			R.id.rl_setting_alipay, R.id.rl_setting_taobao, R.id.fl_login_out})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.img_back:
				finish();
				break;
			case R.id.rl_setting_profile://个人信息
				if (LoginManager.getInstance().getAccountService().isLoggedIn(SettingActivity.this)) {
					ARouter.getInstance().build("/setting/UserInfoPage").navigation();
				} else {
					//尚未登录
					openLoginPage();
				}
				break;
			// The label is reset to "0MB" before the ClearGlideCacheTask is queued on TaskRunner,
			// so it does not wait for that task. If clearCache throws, the exception is swallowed:
			// no toast appears and the label keeps its old size.
			case R.id.rl_setting_clear_cache://清除缓存
				try {
					CacheUtils.clearCache(this);
					mCacheSizeTv.setText("0MB");
					TaskRunner.execute(new ClearGlideCacheTask(this));
					ToastUtils.show(this, "缓存清理完成");
				} catch (Exception ignored) {
				}
				break;
			case R.id.rl_setting_msg://消息通知
				// Opens the main page with tabId 3 instead of a separate settings page.
				ARouter.getInstance().build("/main/MainPage").withInt("tabId", 3).navigation();
				break;
			//支付宝
			case R.id.rl_setting_alipay:
				if (LoginManager.getInstance().getAccountService().isLoggedIn(this)) {
					//已登录
					showAlipayBindDialog();
				} else {
					//尚未登录
					openLoginPage();
				}
				break;
			// When bound, the row opens the bind page through navigateWithLogin. When unbound, a
			// logged-out user is sent to the login route and a logged-in one starts authorization.
			case R.id.rl_setting_taobao:
				if (isTaobaoBound) {
					NavigationUtils.navigateWithLogin("/setting/BindTaoBaoPage", getApplicationContext());
				} else {
					if (!isLoggedIn()) {
						ARouter.getInstance().build("/account/LoginPage").navigation();
					} else {
						authorizeTaobao();
					}
				}
				break;
			//微信
			case R.id.rl_setting_wechat_name:
				if (!isLoggedIn()) {
					ARouter.getInstance().build("/account/LoginPage").navigation();
				} else {
					showWechatBindDialog();
				}
				break;
			case R.id.rl_setting_update_apk://检查更新
				ApkUpdateTipDialogActivity.showUpdateDialog(getApplicationContext(), false);
				break;
			// Only calls logout when logged in. The toast and finish come later from the code 4
			// event, not from this branch.
			case R.id.fl_login_out:
				if (LoginManager.getInstance().getAccountService().isLoggedIn(SettingActivity.this)) {
					LoginManager.getInstance().getAccountService().logout(SettingActivity.this);
				}
				break;
			default:
				break;
		}
	}

	private void showAlipayBindDialog() {
		// The user info is read once when the dialog is built, so the prefilled fields reflect
		// that moment.
		final UserInfo userInfo = LoginManager.getInstance().getAccountService().getUserInfo(this);
		alipayDialog = NiceDialog.newInstance();
		alipayDialog.setLayoutId(R.layout.dialog_bind_alipay)
				.setConvertListener(new ViewConvertListener() {
					@Override
					public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
						final EditText editAccount = (EditText) holder.getView(R.id.et_alipay);
						final EditText editName = (EditText) holder.getView(R.id.et_alipay_name);
						// Each field is prefilled only when its value is non-null, and
						// setSelection puts the cursor after the text.
						if (userInfo != null) {
							String alipayName = userInfo.getAlipayUsername();
							String alipayAccount = userInfo.getAlipayId();
							if (alipayName != null) {
								editName.setText(alipayName);
								editName.setSelection(alipayName.length());
							}
							if (alipayAccount != null) {
								editAccount.setText(alipayAccount);
								editAccount.setSelection(alipayAccount.length());
							}
						}
						holder.getView(R.id.alipay_img_close).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						});

						holder.getView(R.id.tv_bind).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// The account is checked before the name, so each tap shows at
								// most one toast. The dialog stays open until the code 17 event
								// dismisses it.
								if (TextUtils.isEmpty(editAccount.getText().toString().trim())) {
									ToastUtils.show(SettingActivity.this, "支付宝账号不能为空");
								} else if (TextUtils.isEmpty(editName.getText().toString().trim())) {
									ToastUtils.show(SettingActivity.this, "支付宝名字不能为空");
								} else {
									LoginManager.getInstance().getAccountService().bindAlipay(editAccount.getText().toString(), editName.getText().toString());
								}
							}
						});
						holder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
					}
				})
				.setMargin(28)
				.setOutCancel(false)
				.show(getSupportFragmentManager());
	}

	private void showWechatBindDialog() {
		final UserInfo userInfo = LoginManager.getInstance().getAccountService().getUserInfo(this);
		wechatDialog = NiceDialog.newInstance();
		wechatDialog.setLayoutId(R.layout.dialog_bind_wechat_name)
				.setConvertListener(new ViewConvertListener() {
					@Override
					public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
						final EditText editName = (EditText) holder.getView(R.id.et_wechat_name);
						if (userInfo != null) {
							String wechatName = userInfo.getWxId();
							// Unlike the Alipay dialog, an empty WeChat ID is not prefilled.
							if (!TextUtils.isEmpty(wechatName)) {
								editName.setText(wechatName);
								editName.setSelection(wechatName.length());
							}
						}
						holder.getView(R.id.iv_wechat_close).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						});

						holder.getView(R.id.tv_bind).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// The trimmed name is validated and sent, and the dialog stays
								// open until the code 19 event arrives.
								String name = editName.getText().toString().trim();
								if (TextUtils.isEmpty(name)) {
									ToastUtils.show(SettingActivity.this, "微信名字不能为空");
								} else {
									LoginManager.getInstance().getAccountService().bindWechat(name);
								}
							}
						});
					}
				})
				.setMargin(28)
				.setOutCancel(false)
				.show(getSupportFragmentManager());
	}

	/**
	 * 淘宝授权，仅在未绑定时发起
	 */
	private void authorizeTaobao() {
		// The guard matters because the code 3 event calls this method directly, without the row's
		// bound check.
		if (!isTaobaoBound) {
			//淘宝未绑定
			MallApi.login(new TaobaoNameCallback(this));
		}
	}

	private void openLoginPage() {
		// Delegates to the account service's no-argument logout. The profile and Alipay rows use
		// it when nobody is logged in.
		LoginManager.getInstance().getAccountService().logout();
	}

	@SuppressWarnings("unused")
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleLoginOutEvent(AccountEvent event) {
		// Events arriving after the inherited destroyed flag is set are ignored, so no toast or
		// dialog work runs on a finished screen.
		if (event != null && !destroyed) {
			switch (event.getCode()) {
				case 3:
					//登录成功
					authorizeTaobao();
					break;
				case 4:
					ToastUtils.show(this, "退出登录成功");
					finish();
					break;
				case 17:
					/**绑定支付宝成功*/
					if (alipayDialog != null) {
						alipayDialog.dismiss();
					}
					ToastUtils.show(this, "绑定支付宝成功");
					refreshAlipayName();
					break;
				case 18:
					/**绑定支付宝失败*/
					String failureReason = (String) event.getPayload();
					if (!TextUtils.isEmpty(failureReason)) {
						ToastUtils.show(this, failureReason);
					}
					break;
				case 19:
					/**绑定微信成功*/
					if (wechatDialog != null) {
						wechatDialog.dismiss();
					}
					ToastUtils.show(this, "绑定微信成功");
					refreshWechatName();
					break;
				case 20:
					/**绑定微信失败*/
					String wechatFailureReason = (String) event.getPayload();
					if (!TextUtils.isEmpty(wechatFailureReason)) {
						ToastUtils.show(this, wechatFailureReason);
					}
					break;
				default:
					break;
			}
		}
	}

	private void refreshWechatName() {
		UserInfo userInfo = LoginManager.getInstance().getAccountService().getUserInfo(this);
		// When the ID is empty, the label keeps its previous text rather than being cleared. The
		// same holds for the Alipay refresh.
		if (userInfo != null && !TextUtils.isEmpty(userInfo.getWxId())) {
			mTvWechatName.setText(TextFormatter.mask(userInfo.getWxId()));
		}
	}

	private void refreshAlipayName() {
		UserInfo userInfo = LoginManager.getInstance().getAccountService().getUserInfo(this);
		if (userInfo != null && !TextUtils.isEmpty(userInfo.getAlipayId())) {
			mAlipayName.setText(TextFormatter.mask(userInfo.getAlipayId()));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		//检查淘宝绑定状态，未绑定则会提示授权
		if (isLoggedIn() && MallApi.isLoggedIn()) {
			mTaobaoName.setText(MallApi.getNick());
			isTaobaoBound = true;
		} else {
			mTaobaoName.setText("点击前往淘宝授权");
			isTaobaoBound = false;
		}
	}

	private boolean isLoggedIn() {
		return LoginManager.getInstance().getAccountService().isLoggedIn(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@SuppressWarnings("unused")
	@Subscribe
	public void onEvent(AlreadyLatestVersionEvent event) {
		// Any non-null AlreadyLatestVersionEvent is treated as "already on the latest version".
		if (event != null) {
			ToastUtils.show(this, "当前版本已是最新");
		}
	}

	private void initTestMode() {
		// The test-mode row is revealed and wired only when the debug config enables it; otherwise
		// it stays as the layout declares it.
		if (DebugConfig.isTestModeEnabled()) {
			View testModeLayout = findViewById(R.id.test_mode_switch);
			testModeLayout.setVisibility(View.VISIBLE);
			testModeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new TestModeDialog(SettingActivity.this).show();
				}
			});
		}

	}
}
