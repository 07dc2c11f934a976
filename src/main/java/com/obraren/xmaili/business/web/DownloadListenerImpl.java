package com.obraren.xmaili.business.web;

import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.obraren.xmaili.business.dialog.CommonConfirmDialog;

/**
 * A download link in CommonWebViewActivity's page asks first; on confirm the JS bridge downloads
 * the file.
 */
class DownloadListenerImpl implements DownloadListener {

    final CommonWebViewActivity activity;

    DownloadListenerImpl(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimeType,
                                long contentLength) {
        final String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
        final CommonConfirmDialog dialog = new CommonConfirmDialog(activity);
        dialog.setTitle("提示");
        dialog.setSubTitle(String.format("该网页(%1$s)请求下载(%2$s)，点击确认继续", Uri.parse(url).getHost(), fileName));
        dialog.setFirstButtonText("取消");
        dialog.setSecondButtonText("确认");
        dialog.setListener(new CommonConfirmDialog.ConfirmListener() {
            @Override
            public void onPrimaryClick() {
                dialog.dismiss();
            }

            @Override
            public void onSecondaryClick() {
                activity.webInterface.downloadFile(fileName, url);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
