/*
 * Shows the app update prompt as a full-screen transparent activity reached through an ARouter
 * route. openDialogRoute serializes the update info and optional download progress into the route
 * query; initViews decodes and parses those strings to fill the version text, notes and progress.
 * A download click starts ApkDownloadManager and switches to the progress layout, and
 * DownloadEvent posts then update or close it. A forced update hides the close button and makes
 * finish() do nothing.
 */
package com.obraren.xmaili.module.update;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.obraren.xmaili.R;
import com.obraren.xmaili.base.utils.StatusBarUtils;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.business.c.DownloadEvent;
import com.obraren.xmaili.business.download.apk.ApkDownloadManager;
import com.obraren.xmaili.business.download.apk.ApkProgress;
import com.obraren.xmaili.business.net.bean.app.AppUpdateInfoResultBean;
import com.obraren.xmaili.business.utils.FileUtil;
import com.obraren.xmaili.business.utils.ParamCodec;

import java.net.URLEncoder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * apk更新开始下载界面
 */
@Route(path = "/main/dialog/ApkUpdateActivity")
public class ApkUpdateTipDialogActivity extends BaseActivity {

    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.tv_apk_finish_length)
    TextView mTvApkFinishLength;
    @BindView(R.id.progressbar_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_dialog_app_update_download)
    TextView mDownloadBtn;
    @BindView(R.id.rl_progress_layout)
    RelativeLayout mRlProgressLayout;
    @BindView(R.id.iv_dialog_app_update_close)
    ImageView mCloseBtn;
    @BindView(R.id.tv_dialog_app_version)
    TextView mVersion;
    @BindView(R.id.tv_dialog_app_content)
    TextView mContent;

    //app更新相关信息
    public static final String KEY_APP_UPDATE_PARAMS = "app_update_params";
    //文件下载相关信息
    public static final String KEY_APK_DOWNLOAD_PARAMS = "apk_download_params";
    @Autowired(name = KEY_APP_UPDATE_PARAMS)
    protected String appUpdateParams;
    @Autowired(name = KEY_APK_DOWNLOAD_PARAMS)
    protected String apkDownloadParams;

    public static final String KEY_LAUNCH_OTHER_DIALOG = "launch_other_dialog";

    //应用跟新的相关信息
    private AppUpdateInfoResultBean updateInfo;
    private ApkProgress apkDownloadInfo;

    //是否强制跟新，默认否
    private int forceUpdate = 0;
    /**
     * Set only when finish() really closes; after that, download events are ignored.
     */
    private boolean dismissed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Zero animation ids turn off the enter transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_app_update;
    }

    @Override
    protected void initViews() {
        //appUpdateParams存在一个包含需要更新的相关信息，
        //apkDownloadParams可空，如果正在进行下载，它就不为空值
        try {
            // Each parse has its own try. A bad download string still leaves the update info
            // shown, while a bad update string leaves updateInfo null and the download button does
            // nothing.
            String str = ParamCodec.decode(appUpdateParams);
            updateInfo = JSON.parseObject(str, AppUpdateInfoResultBean.class);
            showUpdateInfo(updateInfo);
        } catch (Exception e) {
        }

        try {
            // With saved progress, the screen opens in the progress layout instead of showing the
            // download button.
            if (!TextUtils.isEmpty(apkDownloadParams)) {
                apkDownloadInfo = JSON.parseObject(ParamCodec.decode(apkDownloadParams), ApkProgress.class);
                showDownloadProgress(apkDownloadInfo);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // With a transparent window background and both sizes set to -1, which is MATCH_PARENT,
        // the layout covers the whole screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(-1, -1);
    }

    @OnClick({R.id.tv_dialog_app_update_download, R.id.iv_dialog_app_update_close, R.id.rl_app_update_header_dialog})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_app_update_download:
                //开始下载
                if (updateInfo != null) {
                    // Starts the download with the server URL and a fixed title, then shows the
                    // progress layout at once with a new ApkProgress instead of waiting for the
                    // first event. Header clicks match no case and do nothing.
                    ApkDownloadManager.getInstance(getApplicationContext()).startDownload(updateInfo.getDownloadUrl(), "小麦粒");
                    showDownloadProgress(new ApkProgress());
                }
                break;
            case R.id.iv_dialog_app_update_close:
                finish();
                break;
        }
    }


    private void showUpdateInfo(AppUpdateInfoResultBean updateInfo) {
        if (this.updateInfo != null) {
            // A versionName of 2.3.0 shows as V2.3.0.
            mVersion.setText(String.format("V%s", this.updateInfo.getVersionName()));
            mContent.setText(this.updateInfo.getUpdateDesc());
            // forceUpdate comes from the parameter; a value of 1 hides the close button and also
            // blocks finish().
            this.forceUpdate = updateInfo.getIsForceUpdate();
            if (this.forceUpdate == 1) {
                mCloseBtn.setVisibility(View.GONE);
            } else {
                mCloseBtn.setVisibility(View.VISIBLE);
            }
        }
    }


    private void showDownloadProgress(ApkProgress progress) {
        if (progress != null) {
            mRlProgressLayout.setVisibility(View.VISIBLE);
            mTvProgress.setVisibility(View.VISIBLE);
            mDownloadBtn.setVisibility(View.GONE);

            mTvApkFinishLength.setText(String.format("%s/%s", FileUtil.formatFileSize(progress.getFinishedLength()), FileUtil.formatFileSize(progress.getTotalLength())));
            int progressValue = progress.getProgress();
            mProgressBar.setProgress(progressValue);
            // %d%% prints the number followed by a literal percent sign, such as 42%.
            mTvProgress.setText(String.format("%d%%", progressValue));
            moveProgressText(progressValue);

        }
    }

    @Override
    public void finish() {
        // When forceUpdate is 1 this returns without closing, so neither the close button nor
        // event code 3 can dismiss the dialog.
        if (forceUpdate != 1) {
            super.finish();
            overridePendingTransition(0, 0);
            dismissed = true;
        }
    }


    private void moveProgressText(int progressValue) {
        if (getApplicationContext() != null) {
            Resources resources = getApplicationContext().getResources();
            if (resources != null) {
                // 设置下载百分比文字的距离
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvProgress.getLayoutParams();
                int progressTextOffset = resources.getDimensionPixelSize(R.dimen.cpt_13dp);
                int progressLayoutLength = resources.getDimensionPixelSize(R.dimen.cpt_240dp);
                // Multiplying before dividing keeps small values. If cpt_240dp is 480 px, 1% gives
                // 480*1/100 = 4 px instead of 0, and 50% with a 26 px offset puts the text
                // 480*50/100+26 = 266 px from the left.
                layoutParams.leftMargin = progressLayoutLength * progressValue / 100 + progressTextOffset;
                mTvProgress.setLayoutParams(layoutParams);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponProductFragmentEvent(DownloadEvent e) {
        // A null event, code 1 and any event after a real close are ignored. Code 2 carries an
        // ApkProgress and redraws the bar, and code 3 calls finish(). Code 4 shows a retry toast
        // whose text depends on whether a network connection exists.
        if (e != null && !dismissed && e.getCode() != 1) {
            if (e.getCode() == 2) {
                ApkProgress progress = (ApkProgress) e.getPayload();
                showDownloadProgress(progress);
            } else if (e.getCode() == 3) {
                finish();
            } else if (e.getCode() == 4) {
                if (StatusBarUtils.isNetworkConnected(getApplicationContext())) {
                    ToastUtils.show(getApplicationContext(), "下载失败，请关闭重试");
                } else {
                    ToastUtils.show(getApplicationContext(), "网络错误，请关闭重试");
                }
            }
        }
    }

    /**
     * 显示升级的弹框
     *
     * @param controlDialog 是否由dialog控制器控制dialog
     */
    public static void showUpdateDialog(Context context, boolean controlDialog) {
        // UpdateTipCallback opens this screen through openDialogRoute when the check reports an
        // update.
        UpdateChecker.checkUpdate(context, new UpdateTipCallback(controlDialog, context));
    }

    static void openDialogRoute(AppUpdateInfoResultBean resultBean, ApkProgress progress) {
        if (resultBean != null) {
            try {
                // The update bean is turned back into JSON and URL-encoded as UTF-8 so it travels
                // as one query value; the path matches this class's @Route.
                String appUpdateJsonStr = JSON.toJSONString(resultBean);
                StringBuffer buffer = new StringBuffer();
                buffer.append("xmaili://com.obraren.xmaili").append("/main/dialog/ApkUpdateActivity")
                        .append("?").append(KEY_APP_UPDATE_PARAMS).append("=")
                        .append(URLEncoder.encode(appUpdateJsonStr, "UTF-8"));

                // Progress is added only when given, which is what makes initViews open in the
                // progress layout.
                if (progress != null) {
                    String apkProgressStr = JSON.toJSONString(progress);
                    buffer.append("&").append(KEY_APK_DOWNLOAD_PARAMS).append("=").append(URLEncoder.encode(apkProgressStr, "utf-8"));
                }
                ARouter.getInstance().build(Uri.parse(buffer.toString())).navigation();
            } catch (Exception e) {
                // A failure while encoding or navigating is only printed and no dialog opens; a
                // null resultBean also opens nothing.
                e.printStackTrace();
            }
        }
    }
}
