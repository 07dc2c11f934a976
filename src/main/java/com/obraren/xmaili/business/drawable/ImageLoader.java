/*
 * Static entry points that turn a URL or resource id, plus optional ImageOptions, into Glide
 * requests. Still images and preloads go through applyOptions, which maps the option object's
 * sentinel-coded fields onto RequestOptions. GIF loads read only the scale type and use a fixed
 * priority and caching strategy. Loads into a view attach a listener that forwards success to an
 * ImageLoadCallback. downloadImage differs from the rest: it blocks until the file is on disk and
 * returns its path.
 */
package com.obraren.xmaili.business.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class ImageLoader {

    /**
     * Blocks the calling thread until Glide has fetched the file, then returns its absolute path;
     * returns null when the download fails or the wait is interrupted.
     */
    public static String downloadImage(Context context, String url) {

        FutureTarget<File> requestFuture = Glide.with(context)
                .downloadOnly()
                .load(url)
                .submit();
        try {
            return requestFuture.get().getAbsolutePath();
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag that the exception cleared, so callers further up the
            // stack can still see it.
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void loadResource(Context context, ImageView imageView, int resource) {
        Glide.with(context).load(resource).into(imageView);
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url, null, null);
    }

    public static void loadImage(Context context, ImageView imageView, String url, ImageOptions imageOptions) {
        loadImage(context, imageView, url, imageOptions, null);
    }

    /**
     * Options are applied before the listener and target. A null imageOptions leaves Glide's
     * defaults in place, and a null callback is accepted because the listener checks for it.
     */
    public static void loadImage(Context context, ImageView imageView, String url, ImageOptions imageOptions, final ImageLoadCallback callback) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(url);
        applyOptions(builder, imageOptions);
        builder.listener(new DrawableRequestListener(callback))
                .into(imageView);
    }

    public static void loadGif(Context context, ImageView imageView, String gifUrl, ImageOptions imageOptions) {
        loadGif(context, imageView, gifUrl, imageOptions, null);
    }

    public static void loadGif(Context context, ImageView imageView, String gifUrl, ImageOptions imageOptions, final ImageLoadCallback callback) {
        RequestBuilder<GifDrawable> builder = Glide.with(context).asGif().load(gifUrl);
        // GIFs always load at HIGH priority with AUTOMATIC disk caching, and only the scale type
        // is read from imageOptions.
        RequestOptions options = new RequestOptions().priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        if (imageOptions != null) {
            // scale type 11: centre crop, 10: fit centre (set through ImageOptions.Builder)
            if (imageOptions.getScaleType() == 11) {
                // The ImageView's own scale type is set to match the Glide transform; code 12
                // (circle crop) is not handled here, so it changes neither.
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                options.centerCrop();
            } else if (imageOptions.getScaleType() == 10) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                options.fitCenter();
            }
        }
        builder.listener(new GifRequestListener(callback))
                .apply(options)
                .into(imageView);
    }

    /**
     * Fetches the image into Glide's caches without a view, so a later load with the same URL and
     * options can be served from cache.
     */
    public static void preload(Context context, String url, ImageOptions imageOptions) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(url);
        applyOptions(builder, imageOptions);
        builder.preload();
    }

    /**
     * Applies each field only when it differs from its unset sentinel: 0 for priority, disk
     * strategy and resource ids; -1 for quality, timeout and multipliers; null for objects. A null
     * options object leaves the builder untouched.
     */
    private static void applyOptions(RequestBuilder<?> builder, ImageOptions options) {
        if (options != null) {
            RequestOptions requestOptions = new RequestOptions();
            // Override needs both dimensions to be positive; setOverride(300, 0) is ignored
            // entirely.
            if (options.getWidth() > 0 && options.getHeight() > 0) {
                requestOptions.override(options.getWidth(), options.getHeight());
            }
            if (options.getPriority() != 0) {
                requestOptions.priority(toPriority(options.getPriority()));
            }
            // A code outside 5 to 9 maps to null and is skipped, which keeps Glide's default
            // strategy.
            if (options.getDiskCacheStrategy() != 0 && toDiskCacheStrategy(options.getDiskCacheStrategy()) != null) {
                requestOptions.diskCacheStrategy(toDiskCacheStrategy(options.getDiskCacheStrategy()));
            }
            if (options.getQuality() != -1) {
                requestOptions.encodeQuality(options.getQuality());
            }
            if (options.getTimeout() != -1) {
                requestOptions.timeout(options.getTimeout());
            }
            if (options.isSkipMemoryCache()) {
                requestOptions.skipMemoryCache(true);
            }
            if (options.isOnlyRetrieveFromCache()) {
                requestOptions.onlyRetrieveFromCache(true);
            }
            if (options.isDontAnimate()) {
                requestOptions.dontAnimate();
            }
            if (options.getPlaceholderResId() != 0) {
                requestOptions.placeholder(options.getPlaceholderResId());
            }
            // Runs after the resource-id placeholder, so when both are given the drawable is the
            // later placeholder call.
            if (options.getPlaceholderDrawable() != null) {
                requestOptions.placeholder(options.getPlaceholderDrawable());
            }
            if (options.getErrorResId() != 0) {
                requestOptions.error(options.getErrorResId());
            }
            if (options.getErrorDrawable() != null) {
                requestOptions.error(options.getErrorDrawable());
            }
            if (options.getSizeMultiplier() != -1f) {
                requestOptions.sizeMultiplier(options.getSizeMultiplier());
            }
            if (options.getDownsampleStrategy() != null) {
                requestOptions.downsample(options.getDownsampleStrategy());
            }
            if (options.getDecodeFormat() != null) {
                requestOptions.format(options.getDecodeFormat());
            }
            if (options.getTheme() != null) {
                requestOptions.theme(options.getTheme());
            }
            if (options.getTransformation() != null) {
                requestOptions.transform(options.getTransformation());
            }
            // scale type 11: centre crop, 10: fit centre, 12: circle crop
            if (options.getScaleType() == 11) {
                requestOptions.centerCrop();
            } else if (options.getScaleType() == 10) {
                requestOptions.fitCenter();
            } else if (options.getScaleType() == 12) {
                requestOptions.circleCrop();
            }
            // The thumbnail is set on the builder after the options are applied; a multiplier such
            // as 0.25 requests a quarter-size thumbnail alongside the full load.
            builder.apply(requestOptions);
            if (options.getThumbnailMultiplier() != -1f) {
                builder.thumbnail(options.getThumbnailMultiplier());
            }
        }

    }

    /**
     * Maps the integer code to a Priority: 1 gives LOW, 3 HIGH and 4 IMMEDIATE; anything else, 2
     * included, gives NORMAL. applyOptions never passes 0.
     */
    private static Priority toPriority(int priority) {
        Priority priorityValue = Priority.NORMAL;
        switch (priority) {
            case 3:
                priorityValue = Priority.HIGH;
                break;
            case 1:
                priorityValue = Priority.LOW;
                break;
            case 4:
                priorityValue = Priority.IMMEDIATE;
                break;
            default:
                break;
        }
        return priorityValue;
    }

    /**
     * Maps 5 to ALL, 6 to AUTOMATIC, 7 to DATA, 8 to RESOURCE and 9 to NONE; any other code yields
     * null, which the caller treats as unset.
     */
    private static DiskCacheStrategy toDiskCacheStrategy(int diskCacheStrategy) {
        DiskCacheStrategy strategyValue = null;
        switch (diskCacheStrategy) {
            case 5:
                strategyValue = DiskCacheStrategy.ALL;
                break;

            case 7:
                strategyValue = DiskCacheStrategy.DATA;
                break;

            case 8:
                strategyValue = DiskCacheStrategy.RESOURCE;
                break;

            case 9:
                strategyValue = DiskCacheStrategy.NONE;
                break;
            case 6:
                strategyValue = DiskCacheStrategy.AUTOMATIC;
                break;
        }
        return strategyValue;
    }

}
