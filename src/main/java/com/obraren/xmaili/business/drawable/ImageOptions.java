/*
 * Immutable bundle of image-request settings, built through the nested Builder and read by
 * ImageLoader to configure Glide. Settings are stored as plain ints, floats and references, with
 * fixed sentinel values meaning unset. A Builder that sets nothing therefore yields options that
 * ImageLoader leaves at Glide's defaults. Builder fields start at those sentinels and setters
 * overwrite them in any order. build() copies the current values into a new ImageOptions, so one
 * Builder can produce several objects.
 */
package com.obraren.xmaili.business.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class ImageOptions {

    private int width;
    private int height;
    /**
     * Integer code that ImageLoader turns into a Glide Priority; 0 means unset.
     */
    private int priority;
    private boolean crossFade;
    private boolean skipMemoryCache;
    private boolean onlyRetrieveFromCache;
    private boolean dontAnimate;
    /**
     * Integer code from 5 to 9 that ImageLoader maps to a DiskCacheStrategy; 0 or any other value
     * means unset.
     */
    private int diskCacheStrategy;
    /**
     * Encode quality from 0 to 100, or -1 when unset.
     */
    private int quality;
    private int timeout;
    private int errorResId;
    private int placeholderResId;
    private Drawable errorDrawable;
    private Drawable placeholderDrawable;
    private float thumbnailMultiplier;
    private float sizeMultiplier;
    private DownsampleStrategy downsampleStrategy;
    private DecodeFormat decodeFormat;
    private Resources.Theme theme;
    private Transformation<Bitmap> transformation;
    /**
     * 10 means fit centre, 11 centre crop, 12 circle crop and 0 none; only one can be in effect at
     * a time.
     */
    private int scaleType;

    /**
     * Copies every Builder field, so later Builder changes don't reach this instance; the
     * Drawable, Theme and Transformation references are shared, not duplicated.
     */
    private ImageOptions(Builder builder) {
        this.width = builder.width;
        this.height = builder.height;
        this.priority = builder.priority;
        this.diskCacheStrategy = builder.diskCacheStrategy;
        this.quality = builder.quality;
        this.timeout = builder.timeout;
        this.placeholderResId = builder.placeholderResId;
        this.errorResId = builder.errorResId;
        this.placeholderDrawable = builder.placeholderDrawable;
        this.errorDrawable = builder.errorDrawable;
        this.crossFade = builder.crossFade;
        this.skipMemoryCache = builder.skipMemoryCache;
        this.onlyRetrieveFromCache = builder.onlyRetrieveFromCache;
        this.dontAnimate = builder.dontAnimate;
        this.thumbnailMultiplier = builder.thumbnailMultiplier;
        this.sizeMultiplier = builder.sizeMultiplier;
        this.downsampleStrategy = builder.downsampleStrategy;
        this.decodeFormat = builder.decodeFormat;
        this.theme = builder.theme;
        this.transformation = builder.transformation;
        this.scaleType = builder.scaleType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getPriority() {
        return priority;
    }

    public int getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public int getQuality() {
        return quality;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public Drawable getPlaceholderDrawable() {
        return placeholderDrawable;
    }

    public Drawable getErrorDrawable() {
        return errorDrawable;
    }

    public boolean isCrossFade() {
        return crossFade;
    }

    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }

    public boolean isOnlyRetrieveFromCache() {
        return onlyRetrieveFromCache;
    }

    public boolean isDontAnimate() {
        return dontAnimate;
    }

    public float getThumbnailMultiplier() {
        return thumbnailMultiplier;
    }

    public float getSizeMultiplier() {
        return sizeMultiplier;
    }

    public DownsampleStrategy getDownsampleStrategy() {
        return downsampleStrategy;
    }

    public com.bumptech.glide.load.DecodeFormat getDecodeFormat() {
        return decodeFormat;
    }

    public Resources.Theme getTheme() {
        return theme;
    }

    public Transformation<Bitmap> getTransformation() {
        return transformation;
    }

    public int getScaleType() {
        return scaleType;
    }

    /**
     * Collects settings fluently; each setter returns this for chaining, and build() may be called
     * more than once.
     */
    public static final class Builder {

        private int width;
        private int height;
        private int priority;
        private boolean crossFade;
        private boolean skipMemoryCache;
        private boolean onlyRetrieveFromCache;
        private boolean dontAnimate;
        private int diskCacheStrategy;
        /**
         * Quality and timeout default to -1, so 0 remains a value the caller can set.
         */
        private int quality = -1;
        private int timeout = -1;
        private int errorResId;
        private int placeholderResId;
        private Drawable errorDrawable;
        private Drawable placeholderDrawable;
        /**
         * -1 marks the multipliers as unset; ImageLoader compares against -1f to decide whether to
         * pass them on.
         */
        private float thumbnailMultiplier = -1;
        private float sizeMultiplier = -1;
        private DownsampleStrategy downsampleStrategy;
        private DecodeFormat decodeFormat;
        private Resources.Theme theme;
        private Transformation<Bitmap> transformation;
        private int scaleType;

        /**
         * Cross-fade is on unless setCrossFade(false) is called; every other field starts at its
         * unset value.
         */
        public Builder() {
            crossFade = true;
        }

        /**
         * ImageLoader applies the override only when both sides are positive, e.g. (200, 200) but
         * not (200, 0).
         */
        public Builder setOverride(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Takes an integer code: 1 is low, 3 high and 4 immediate; other nonzero codes give normal
         * priority, and 0 keeps Glide's default.
         */
        public Builder setPriority(@NonNull int priority) {
            this.priority = priority;
            return this;
        }

        /**
         * Codes 5 to 9 select a strategy in ImageLoader; any other value is stored but ignored.
         */
        public Builder setDiskCacheStrategy(@NonNull int diskCacheStrategy) {
            this.diskCacheStrategy = diskCacheStrategy;
            return this;
        }

        public Builder setQuality(@IntRange(from = 0, to = 100) int quality) {
            this.quality = quality;
            return this;
        }

        /**
         * A timeout of 0 is passed to Glide as given; only -1 means unset.
         */
        public Builder setTimeout(@IntRange(from = 0) int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setPlaceholderResId(@DrawableRes int placeholderResId) {
            this.placeholderResId = placeholderResId;
            return this;
        }

        public Builder setErrorResId(@DrawableRes int errorResId) {
            this.errorResId = errorResId;
            return this;
        }

        /**
         * If both a placeholder drawable and a resource id are set, ImageLoader applies the
         * drawable second.
         */
        public Builder setPlaceholderDrawable(Drawable placeholderDrawable) {
            this.placeholderDrawable = placeholderDrawable;
            return this;
        }

        public Builder setErrorDrawable(Drawable errorDrawable) {
            this.errorDrawable = errorDrawable;
            return this;
        }

        public Builder setCrossFade(boolean crossFade) {
            this.crossFade = crossFade;
            return this;
        }

        public Builder setSkipMemoryCache(boolean skipMemoryCache) {
            this.skipMemoryCache = skipMemoryCache;
            return this;
        }

        public Builder setOnlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
            this.onlyRetrieveFromCache = onlyRetrieveFromCache;
            return this;
        }

        public Builder setDontAnimate(boolean dontAnimate) {
            this.dontAnimate = dontAnimate;
            return this;
        }

        /**
         * Fraction of the target size for a thumbnail request, from 0 to 1; ImageLoader uses it
         * for still images and preloads, not for GIFs.
         */
        public Builder setThumbnailMultiplier(@FloatRange(from = 0.0F, to = 1.0F) float thumbnailMultiplier) {
            this.thumbnailMultiplier = thumbnailMultiplier;
            return this;
        }

        public Builder setSizeMultiplier(@FloatRange(from = 0.0F, to = 1.0F) float sizeMultiplier) {
            this.sizeMultiplier = sizeMultiplier;
            return this;
        }

        public Builder setDownsampleStrategy(@NonNull DownsampleStrategy downsampleStrategy) {
            this.downsampleStrategy = downsampleStrategy;
            return this;
        }

        public Builder setDecodeFormat(@NonNull com.bumptech.glide.load.DecodeFormat decodeFormat) {
            this.decodeFormat = decodeFormat;
            return this;
        }

        public Builder setTheme(@Nullable Resources.Theme theme) {
            this.theme = theme;
            return this;
        }

        public Builder setTransformation(@NonNull Transformation<Bitmap> transformation) {
            this.transformation = transformation;
            return this;
        }

        /**
         * The three scale-type setters share one field, so the last one called wins:
         * centerCrop().fitCenter() yields 10.
         */
        public Builder centerCrop() {
            scaleType = 11;
            return this;
        }

        public Builder fitCenter() {
            scaleType = 10;
            return this;
        }

        /**
         * Circle crop applies to still images only; ImageLoader's GIF path ignores code 12.
         */
        public Builder circleCrop() {
            scaleType = 12;
            return this;
        }

        public ImageOptions build() {
            return new ImageOptions(this);
        }
    }
}
