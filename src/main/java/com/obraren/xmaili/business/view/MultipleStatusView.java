package com.obraren.xmaili.business.view;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obraren.xmaili.business.R;

/**
 * Shows either its own children (the content) or one status view: loading, empty, error or no
 * network. Status views are inflated on first use from this module's default layouts, or from a
 * layout the caller names. The error and no-network views pass clicks on their
 * no_network_retry_view (or on the whole view when the layout has none) to the retry listener.
 */
public class MultipleStatusView extends RelativeLayout {

    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_NO_NETWORK = 4;

    private final View[] statusViews = new View[5];
    private final int[] statusLayouts = new int[5];
    private int viewStatus = STATUS_CONTENT;
    private OnClickListener onRetryClickListener;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showContent();
    }

    public int getViewStatus() {
        return viewStatus;
    }

    /**
     * Applies to the error and no-network views already shown and to those shown later.
     */
    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
        bindRetry(statusViews[STATUS_ERROR]);
        bindRetry(statusViews[STATUS_NO_NETWORK]);
    }

    public void showLoading() {
        showStatus(STATUS_LOADING, R.layout.business_loading_view, null);
    }

    public void showEmpty() {
        showStatus(STATUS_EMPTY, R.layout.business_list_empty_view, null);
    }

    public void showEmpty(@LayoutRes int layoutId) {
        showStatus(STATUS_EMPTY, layoutId, null);
    }

    public void showEmpty(@LayoutRes int layoutId, ViewGroup.LayoutParams layoutParams) {
        showStatus(STATUS_EMPTY, layoutId, layoutParams);
    }

    public void showError() {
        showStatus(STATUS_ERROR, R.layout.business_error_view, null);
    }

    public void showNoNetwork() {
        showStatus(STATUS_NO_NETWORK, R.layout.business_no_network_view, null);
    }

    public void showNoNetwork(@LayoutRes int layoutId, ViewGroup.LayoutParams layoutParams) {
        showStatus(STATUS_NO_NETWORK, layoutId, layoutParams);
    }

    /**
     * Shows every child that is not a status view and hides the status views.
     */
    public void showContent() {
        viewStatus = STATUS_CONTENT;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(isStatusView(child) ? GONE : VISIBLE);
        }
    }

    /**
     * Inflates the status view the first time, or again when a different layout is asked for,
     * then shows it alone.
     */
    private void showStatus(int status, @LayoutRes int layoutId, ViewGroup.LayoutParams layoutParams) {
        viewStatus = status;
        View view = statusViews[status];
        if (view == null || statusLayouts[status] != layoutId) {
            if (view != null) {
                removeView(view);
            }
            view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            statusViews[status] = view;
            statusLayouts[status] = layoutId;
            if (layoutParams == null) {
                layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
            addView(view, 0, layoutParams);
            if (status == STATUS_ERROR || status == STATUS_NO_NETWORK) {
                bindRetry(view);
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == view ? VISIBLE : GONE);
        }
    }

    private void bindRetry(View view) {
        if (view == null || onRetryClickListener == null) {
            return;
        }
        View retryView = view.findViewById(R.id.no_network_retry_view);
        (retryView != null ? retryView : view).setOnClickListener(onRetryClickListener);
    }

    private boolean isStatusView(View child) {
        for (View view : statusViews) {
            if (view == child) {
                return true;
            }
        }
        return false;
    }
}
