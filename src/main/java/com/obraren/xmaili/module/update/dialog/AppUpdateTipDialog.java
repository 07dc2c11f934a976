/*
 * A full-screen update prompt built on BaseNiceDialog. convertView keeps the view holder and
 * routes clicks to onClick. showUpdateInfo later fills in the title and size and records the
 * update info and whether the update is forced. convertView must run before showUpdateInfo, which
 * reads the holder. For a forced update (updateType 1), the back key is swallowed and tapping
 * download leaves the dialog open; otherwise download and close cancel it.
 */
package com.obraren.xmaili.module.update.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obraren.xmaili.R;
import com.obraren.xmaili.base.thread.TaskExecutor;
import com.obraren.xmaili.business.fragment.BaseNiceDialog;
import com.obraren.xmaili.business.fragment.DialogViewHolder;
import com.obraren.xmaili.business.net.bean.app.AppUpdateInternalResultBean;
import com.obraren.xmaili.module.update.AppUpdater;

public class AppUpdateTipDialog extends BaseNiceDialog implements View.OnClickListener{
    DialogViewHolder holder;
    public static AppUpdateTipDialog newInstance(){
        return new AppUpdateTipDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_app_update;
    }

    @Override
    public void convertView(DialogViewHolder holder, final BaseNiceDialog dialog) {
        this.holder=holder;

        holder.getView(R.id.rl_app_update_header_dialog).setOnClickListener(this);
        holder.getView(R.id.tv_dialog_app_update_close).setOnClickListener(this);
        holder.getView(R.id.tv_dialog_app_update_download).setOnClickListener(this);
        // Header and root clicks match no case in onClick, so they only take the tap.
        holder.getRootView().setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置背景色透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // Returning true consumes back during a forced update; false lets the dialog
                // handle back as usual.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (updateType==1){
                        return true;
                    }
                }
                return false;
            }
        });
    }
    AppUpdateInternalResultBean updateInfo;
    /**
     * 0 means optional and 1 means forced; it is set only inside the runnable posted by
     * showUpdateInfo.
     */
    int updateType=0;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_dialog_app_update_download://立即更新
                // updateInfo stays null until that posted runnable runs; in that case download
                // starts nothing but still cancels an optional prompt.
                if (updateInfo!=null){
                    AppUpdater.update(updateInfo.getDownloadUrl(),getContext());
                }

                if (updateType!=1){//不是强制更新，点击更新去下载的时候，要删除当前更新弹窗
                    getDialog().cancel();
                }
                break;
            case R.id.tv_dialog_app_update_close://关闭
                getDialog().cancel();
                break;
        }
    }

    /**
     * * 展示更新信息
     *
     * @param updateInfo 更新信息
     */
    public void showUpdateInfo(AppUpdateInternalResultBean updateInfo){
        // Posting to the root view runs the update on the UI thread after the current pass, so the
        // fields change only once it executes.
        holder.getRootView().post(() -> {

            String title= "";
            // Types 1 to 3 are treated as forced and 4 as optional; any other type leaves the
            // title empty and updateType unchanged.
            switch (updateInfo.getType()){
                case 1:
                case 2:
                case 3:
                    title = "已更新到最新版本！快来体验吧~~";
                    updateType=1;
                    break;
                case 4:
                    title = "新版上线啦！快来体验吧~~";
                    updateType=0;
                    break;
            }
            holder.setText(R.id.tv_dialog_app_update_title,title);


            // A null or empty package size falls back to the fixed text "31.3M".
            String size=TextUtils.isEmpty(updateInfo.getPackageSize())?"31.3M":updateInfo.getPackageSize();
            holder.setText(R.id.tv_dialog_app_update_size,size);


            this.updateInfo=updateInfo;
        });
    }


}
