package com.obraren.xmaili.business.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.a.k;
import com.scwang.smartrefresh.layout.a.l;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.obraren.xmaili.business.R;

/**
 * Refresh footer that shows a fixed layout. Its callbacks do nothing and return constant values.
 */
public class XmailiFooter extends RelativeLayout implements h {

    private View contentView;

    public XmailiFooter(Context context) {
        super(context);
        initView(context);
    }

    public XmailiFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public XmailiFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        // When a root is given, View.inflate returns that root, so contentView is this footer
        // itself.
        contentView = View.inflate(context, R.layout.smart_fresh_layout_footer, this);


    }

    @Override
    @NonNull
    public View a() {
        // Returns the footer view itself, via contentView.
        return contentView;
    }

    @Override
    @NonNull
    public SpinnerStyle b() {
        return null;
    }

    @Override
    public void a(int... colors) {

    }

    @Override
    public void a(@NonNull k kernel, int height, int extendHeight) {

    }

    @Override
    public void a(float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void b(float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void a(l refreshLayout, int height, int extendHeight) {

    }

    @Override
    public void b(@NonNull l refreshLayout, int height, int extendHeight) {

    }

    @Override
    public boolean a(boolean noMoreData) {
        return false;
    }

    @Override
    public void a(float percent, int offset, int footerHeight) {

    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public int a(@NonNull l refreshLayout, boolean success) {
        return 0;
    }

    @Override
    public void a(l refreshLayout, RefreshState oldState, RefreshState newState) {

    }
}
