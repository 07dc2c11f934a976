package com.obraren.xmaili.business.photo.previewlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.obraren.xmaili.business.photo.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览构建器：收集图片和选项，start() 打开预览页 GPreviewActivity。
 */
public final class GPreviewBuilder {

    static final String KEY_IMAGES = "imagePaths";
    static final String KEY_POSITION = "position";
    static final String KEY_DRAG = "isDrag";
    static final String KEY_SENSITIVITY = "sensitivity";
    static final String KEY_TYPE = "type";

    private final Activity activity;
    private final Intent intent = new Intent();

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> imgUrls) {
        intent.putParcelableArrayListExtra(KEY_IMAGES, new ArrayList<Parcelable>(imgUrls));
        return this;
    }

    /**
     * The image shown first; the pager keeps it within the list.
     */
    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        intent.putExtra(KEY_POSITION, currentIndex);
        return this;
    }

    /**
     * With isDrag, dragging an image up or down closes the preview. The sensitivity (0 to 1) sets
     * how far: the drag must pass (1 - sensitivity) of half the image's height.
     */
    public GPreviewBuilder setDrag(boolean isDrag, float sensitivity) {
        intent.putExtra(KEY_DRAG, isDrag);
        intent.putExtra(KEY_SENSITIVITY, sensitivity);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(KEY_TYPE, type);
        return this;
    }

    public void start() {
        intent.setClass(activity, GPreviewActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * 指示器类型：Number 显示 "当前/总数"
     */
    public enum IndicatorType {
        Number
    }
}
