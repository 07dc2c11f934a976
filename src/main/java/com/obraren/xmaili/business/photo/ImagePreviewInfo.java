/*
 * Carries one preview entry: an image URL, an optional video URL, on-screen bounds and a tag.
 * ImagePreviewInfoCreator rebuilds it from a Parcel, so it can be passed between Android
 * components.
 */
package com.obraren.xmaili.business.photo;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.obraren.xmaili.business.photo.previewlibrary.enitity.IThumbViewInfo;

public class ImagePreviewInfo implements IThumbViewInfo {

    public static final Parcelable.Creator<ImagePreviewInfo> CREATOR = new ImagePreviewInfoCreator();


    /**
     * This default stays unless setTag is called or the Parcel constructor overwrites it with the
     * written value.
     */
    private String tag = "用户字段";

    private String url;
    private String videoUrl;
    private Rect bounds;

    /**
     * Fields are read in the same order writeToParcel writes them: url, bounds, tag, videoUrl.
     * Changing either order without the other shifts every later field.
     */
    protected ImagePreviewInfo(Parcel in) {
        url = in.readString();
        bounds = in.readParcelable(Rect.class.getClassLoader());
        tag = in.readString();
        videoUrl = in.readString();
    }

    public ImagePreviewInfo(String url) {
        this.url = url;
    }

    /**
     * The video URL is the first argument and the image URL the second.
     */
    public ImagePreviewInfo(String videoUrl, String url) {
        this.url = url;
        this.videoUrl = videoUrl;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    @Nullable
    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(bounds, flags);
        dest.writeString(tag);
        dest.writeString(videoUrl);
    }
}
