package com.obraren.xmaili.base.view.MZBanner;

import android.content.Context;
import android.view.View;

/**
 * One banner page: createView makes its view once, updateView shows the item at a position.
 */
public interface BannerViewHolder<T> {
    View createView(Context context);

    void updateView(Context context, int position, T data);
}
