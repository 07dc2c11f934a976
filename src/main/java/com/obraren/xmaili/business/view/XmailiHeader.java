package com.obraren.xmaili.business.view;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.a.k;
import com.scwang.smartrefresh.layout.a.l;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.obraren.xmaili.business.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Pull-to-refresh header showing a status text and a GIF icon. A top spacer is shown only when
 * asked for through the constructor.
 */
public class XmailiHeader extends RelativeLayout implements i {
    private TextView statusText;
    private GifImageView iconView;
    private boolean topSpaceVisible;

    public XmailiHeader(Context context) {
        super(context);
        initView(context);
    }

    /**
     * The flag is set before initView because initView reads it. The other constructors leave it
     * false, so the spacer stays hidden.
     */
    public XmailiHeader(Context context, boolean isTopSpaceVisible) {
        super(context);
        topSpaceVisible = isTopSpaceVisible;
        initView(context);
    }

    public XmailiHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public XmailiHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        View view = View.inflate(context, R.layout.header_leaf, this);
        View topEmptyView = view.findViewById(R.id.top_empty_view);
        topEmptyView.setVisibility(topSpaceVisible ? VISIBLE : GONE);
        statusText = (TextView) view.findViewById(R.id.tv_refresh_content);
        iconView = (GifImageView) view.findViewById(R.id.iv_refresh_icon);
    }

    @Override
    @NonNull
    public View a() {
        // Returns the header view itself.
        return this;
    }

    @Override
    @NonNull
    public SpinnerStyle b() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void a(@ColorInt int... colors) {

    }

    @Override
    public void a(k kernel, int height, int extendHeight) {

    }

    @Override
    public void a(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void b(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void a(float percent, int offset, int height) {

    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public void a(l refreshLayout, RefreshState oldState, RefreshState newState) {
        // Only these two states change the text and the GIF. Any other state leaves both as they
        // were.
        switch (newState){
            case None:
                break;
            case PullDownToRefresh:
                statusText.setText("松开立即刷新");
                // Assumes the icon's drawable is a GifDrawable. A different drawable throws
                // ClassCastException, and a missing one throws NullPointerException.
                GifDrawable gifDrawable = (GifDrawable)iconView.getDrawable();
                gifDrawable.stop();
                break;
            case Refreshing:
                statusText.setText("正在刷新");
                gifDrawable = (GifDrawable)iconView.getDrawable();
                // Rewinds the GIF so playback restarts from the first frame.
                gifDrawable.reset();
                break;
        }
    }

    @Override
    public void a(l refreshLayout, int height, int extendHeight) {

    }

    @Override
    public void b(@NonNull l refreshLayout, int height, int extendHeight) {

    }

    @Override
    public int a(@NonNull l refreshLayout, boolean success) {
        return 500;
    }
}
