/*
 * Handles the two buttons of the download prompt. The primary button only closes the dialog; the
 * secondary one asks the owning listener's fragment to download the file and then closes it.
 */
package com.obraren.xmaili.module.web;

import com.obraren.xmaili.business.dialog.CommonConfirmDialog;

/**
 * 下载确认弹框的按钮回调
 */

class DownloadConfirmListener implements CommonConfirmDialog.ConfirmListener {

    final WebDownloadListener owner;
    final String fileName;
    final String url;
    final CommonConfirmDialog dialog;

    DownloadConfirmListener(WebDownloadListener owner, String fileName, String url, CommonConfirmDialog dialog) {
        this.owner = owner;
        this.fileName = fileName;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public void onPrimaryClick() {
        dialog.dismiss();
    }

    @Override
    public void onSecondaryClick() {
        // A failing download call is only printed. The dismiss below still runs, so the dialog
        // closes either way.
        try {
            owner.fragment.webInterface.downloadFile(fileName, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
