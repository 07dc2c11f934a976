/*
 * A pull-to-refresh header for the SmartRefresh layout that shows a status text and a GIF icon
 * from an inflated layout. The refresh layout calls onStateChanged as the user pulls, passes the
 * release threshold and starts refreshing. In response, the header updates the text and stops or
 * restarts the GIF. It moves with the content, stays visible for half a second after the refresh
 * finishes, and ignores the other callbacks.
 */
package com.obraren.xmaili.business.view;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.obraren.xmaili.business.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class XmailiHeader extends RelativeLayout implements RefreshHeader {
    private TextView statusText;
    private GifImageView iconView;
    /**
     * Only the boolean constructor sets this; the others leave it false, so their top empty view
     * is gone.
     */
    private boolean topSpaceVisible;

    public XmailiHeader(Context context) {
        super(context);
        initView(context);
    }

    public XmailiHeader(Context context, boolean isTopSpaceVisible) {
        super(context);
        // This must be set before initView, which reads it to choose the top view's visibility.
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
        // View.inflate with this as the parent adds the layout to the header and returns the
        // header.
        View view = View.inflate(context, R.layout.header_leaf, this);
        View topEmptyView = view.findViewById(R.id.top_empty_view);
        topEmptyView.setVisibility(topSpaceVisible ? VISIBLE : GONE);
        statusText = view.findViewById(R.id.tv_refresh_content);
        iconView = view.findViewById(R.id.iv_refresh_icon);
    }

    @Override
    @NonNull
    public View getView() {
        // The header is itself the view that the refresh layout places.
        return this;
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the header along with the pulled content.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only these states change the text and the GIF. Any other state leaves both as they
        // were.
        switch (newState){
            case None:
                break;
            case PullDownToRefresh:
                // Stopping the GIF here freezes it while the user is still pulling.
                statusText.setText("下拉刷新");
                // The icon is a still image where the GIF could not be decoded; it is left as it is.
                if (iconView.getDrawable() instanceof GifDrawable) {
                    ((GifDrawable) iconView.getDrawable()).stop();
                }
                break;
            case ReleaseToRefresh:
                // Only the text changes; the GIF keeps whatever state it had.
                statusText.setText("松开立即刷新");
                break;
            case Refreshing:
                statusText.setText("正在刷新");
                // reset rewinds the GIF to its first frame and plays it again for the refresh.
                if (iconView.getDrawable() instanceof GifDrawable) {
                    ((GifDrawable) iconView.getDrawable()).reset();
                }
                break;
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The refresh layout waits this many milliseconds, 500, before closing the header.
        return 500;
    }
}
