/*
 * Opens the full-screen image preview. Each URL is wrapped as an ImagePreviewInfo and handed to
 * GPreviewBuilder with a starting index, drag-to-close enabled and a numeric page indicator.
 */
package com.obraren.xmaili.business.photo;

import android.app.Activity;
import android.text.TextUtils;

import com.obraren.xmaili.business.photo.previewlibrary.GPreviewBuilder;
import com.obraren.xmaili.business.photo.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;

/**
 * 预览启动器
 */

public class PreviewLauncher {

    /**
     * A single URL becomes a one-element list opened at index 0. A null activity or an empty URL
     * does nothing.
     */
    public static void showImage(Activity activity, String imageUrl) {
        if (activity == null || TextUtils.isEmpty(imageUrl))
            return;
        ArrayList<String> imagesUrl = new ArrayList<>();
        imagesUrl.add(imageUrl);
        showImages(activity, imagesUrl, 0);
    }

    /**
     * A null or empty list returns before the builder is created. currentPosition is passed to the
     * builder without a range check against the list size.
     */
    public static void showImages(Activity activity, ArrayList<String> imagesUrl, int currentPosition) {
        if (activity == null || imagesUrl == null || imagesUrl.size() == 0)
            return;
        ArrayList<IThumbViewInfo> infoList = new ArrayList<>();
        for (int i = 0; i < imagesUrl.size(); i++) {
            infoList.add(new ImagePreviewInfo(imagesUrl.get(i)));
        }
        GPreviewBuilder.from(activity)
                .setData(infoList)
                .setCurrentIndex(currentPosition)
                .setDrag(true, 0.6f)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();
    }
}
