/*
 * A load-more footer for the SmartRefresh layout that shows a fixed inflated layout. It reacts to
 * none of the layout's callbacks: drag, release, state and finish events do nothing. It reports no
 * horizontal drag support, returns false from setNoMoreData and returns 0 from onFinish.
 */
package com.obraren.xmaili.business.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.obraren.xmaili.business.R;

public class XmailiFooter extends RelativeLayout implements RefreshFooter {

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
        // View.inflate with this as the parent returns this footer, so contentView, and therefore
        // getView's result, is the footer itself.
        contentView = View.inflate(context, R.layout.smart_fresh_layout_footer, this);


    }

    @Override
    @NonNull
    public View getView() {
        return contentView;
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        return null;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Returning false tells the refresh layout that this footer does not handle the
        // no-more-data state.
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The value is the delay in milliseconds before the refresh layout closes the footer; 0
        // closes it at once.
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }
}
