/*
 * Intercepts every download the WebView starts and asks the user to confirm before anything is
 * fetched. It works out a file name and the page's host and builds the prompt. It then hands the
 * name, URL and dialog to a DownloadConfirmListener, which downloads only on confirm.
 */
package com.obraren.xmaili.module.web;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.DownloadListener;

import com.obraren.xmaili.business.dialog.CommonConfirmDialog;

import java.net.URLDecoder;

/**
 * 下载监听，下载前弹框让用户确认
 */
 class WebDownloadListener implements DownloadListener {

    final CommonWebViewFragment fragment;

    WebDownloadListener(CommonWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        final CommonConfirmDialog dialog = new CommonConfirmDialog(fragment.getActivity());

        String _tpm_sb_ft_ = "";
        if (url != null) {
            String[] temp = url.split("/");
            for (String str : temp) {
                if (!TextUtils.isEmpty(str) && str.contains(".apk")) {
                    _tpm_sb_ft_ = str.substring(0, str.indexOf(".apk") + ".apk".length());
                    break;
                }
            }
        }

        // Only when the URL gives no name is the rest of the Content-Disposition header after
        // "filename=" taken.
        if (TextUtils.isEmpty(_tpm_sb_ft_) && !TextUtils.isEmpty(contentDisposition)) {
            int index = contentDisposition.indexOf("filename=");
            if (index >= 0) {
                _tpm_sb_ft_ = contentDisposition.substring(index + "filename=".length());
            }
        }
        try {
            // Decoding turns "my%20app.apk" into "my app.apk"; an empty name stays empty.
            _tpm_sb_ft_ = URLDecoder.decode(_tpm_sb_ft_, "UTF-8");
        } catch (Exception e) {
            // 解码失败时沿用原文件名
        }

        String domain = "";
        if (url != null) {
            Uri uri = Uri.parse(url);
            domain = uri.getHost();
        }
        dialog.setTitle("提示");
        // The bracketed name is left out of the message when no name was found.
        dialog.setSubTitle(String.format("该网页(%1$s)请求下载%2$sApk安装包，点击确认继续", domain, TextUtils.isEmpty(_tpm_sb_ft_) ? "" : "(" + _tpm_sb_ft_ + ")"));
        dialog.setFirstButtonText("取消");
        dialog.setSecondButtonText("确认");
        dialog.setListener(new DownloadConfirmListener(this, _tpm_sb_ft_, url, dialog));
        dialog.show();
    }
}
