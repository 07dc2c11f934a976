/*
 * Header view for a refresh layout that inflates a leaf loading view and drives it from the
 * refresh callbacks. Pull movement reported through a(float, int, int, int) is turned into a
 * progress from 0 to 100 on the leaf view. The Refreshing and PullDownToRefresh states switch its
 * refreshing flag on and off. Several callbacks of the implemented interface have empty bodies and
 * do nothing.
 */
package com.obraren.xmaili.business.view;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.a.k;
import com.scwang.smartrefresh.layout.a.l;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.obraren.xmaili.business.R;

/**
 * <p>
 * 首页刷新头布局
 * </p>
 */

public class XmailiHomeHeader extends RelativeLayout implements i {

    /**
     * Looked up by id in the inflated layout. Every callback that touches it assumes
     * header_home_leaf contains that id.
     */
    private LeafLoadingView leafLoadingView;

    public XmailiHomeHeader(Context context) {
        super(context);
        initView(context);
    }

    public XmailiHomeHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public XmailiHomeHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context){

        // The layout is inflated into this view, so the returned view is this header itself.
        View inflate = inflate(context, R.layout.header_home_leaf, this);

        leafLoadingView = (LeafLoadingView) inflate.findViewById(R.id.leaf_loading);
    }

    @NonNull
    @Override
    public View a() {
        // The header itself is the view returned.
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle b() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void a(k kVar, int height, int maxDragHeight) {

    }

    @Override
    public void b(float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void a(float rate, int offset, int height, int extendHeight) {
        // Logs the pull percentage at error level on every call.
        Log.e("XmailiHeader", "移动的百分比" + (rate) * 100);
        // Only rate values above 0.5 and up to 1.5 move the progress, shifted down by 50. Example:
        // rate 0.8 gives 80 and progress 30, and rate 1.5 gives progress 100. Outside that band
        // the last value stays.
        if ((int) (rate * 100) <= 150 && rate * 100 > 50) {
            leafLoadingView.setProgress((int) (rate * 100 - 50));
        }
    }

    @Override
    public void a(float percent, int offset, int height) {

    }

    @Override
    public void a(l refreshLayout, int height, int extendHeight) {

    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public void b(@NonNull l refreshLayout, int height, int extendHeight) {

    }

    @Override
    public int a(@NonNull l refreshLayout, boolean success) {
        // Returns the same fixed 500 whether success is true or false.
        return 500;
    }

    @Override
    public void a(@ColorInt int... colors) {

    }

    @Override
    public void a(l refreshLayout, RefreshState oldState, RefreshState newState) {
        // Only these two states change the leaf view; any other state leaves it as it is.
        switch (newState) {
            case Refreshing:
                leafLoadingView.setRefreshing(true);
                break;
            case PullDownToRefresh:
                leafLoadingView.setRefreshing(false);
                break;
            default:
                break;
        }
    }
}
