/*
 * Renders one QR bitmap for the given content and shows it in both QR image views of the share
 * dialog, then hides the scan loading overlay.
 */
package com.obraren.xmaili.mall.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.obraren.xmaili.base.utils.MallWebViewClient;
import com.obraren.xmaili.base.utils.ScreenUtils;

class QrCodeRunnable implements Runnable {
    final ShareProductDialogActivity activity;
    final String qrContent;

    QrCodeRunnable(ShareProductDialogActivity activity, String content){
        this.activity = activity;
        this.qrContent = content;
    }

    @Override
    public void run() {
        // The size is 74 dp converted to pixels, so the bitmap follows screen density.
        Bitmap bitmap = MallWebViewClient.createQrCode(qrContent, ScreenUtils.dp2px(74.0f));
        activity.mIvScanCopy.setImageBitmap(bitmap);
        activity.mIvScan.setImageBitmap(bitmap);
        activity.mFlScanLoading.setVisibility(View.GONE);
    }
}
