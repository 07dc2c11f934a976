/*
 * Arranges children left to right and starts a new row when the next child would cross the right
 * padding. onMeasure measures each visible child and adds up row heights and the widest row to get
 * this view's size. onLayout then repeats the same walk over the measured sizes to place each
 * child. Both passes must keep the same wrapping rule and read the same two spacing fields, or the
 * rows placed by onLayout will not match the height onMeasure reported. Children marked GONE are
 * skipped and take neither space nor spacing.
 */
package com.obraren.xmaili.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class LinesLayout extends FrameLayout {
    /**
     * Gaps in pixels between rows and between neighbours in a row. Both start at 0 and are read
     * only during measure and layout.
     */
    private int verticalSpacing;
    private int horizontalSpacing;

    public LinesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LinesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinesLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();

        int childCount = getChildCount();
        // With zero or one child, placement falls back to FrameLayout, so spacing and wrapping are
        // not applied.
        if (childCount <= 1) {
            super.onLayout(changed, l, t, r, b);
            return;
        }

        // 横向剩余空间
        int maxLineWidth = width - paddingRight;
        // This is the x cursor for the next child and restarts at the left padding on each new
        // row. paddingTop is reused below as the y of the current row.
        int maxLineChildViewWidth = paddingLeft;
        int maxLineChildViewHeight = 0;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // The wrap test does not count the trailing horizontalSpacing of the last child in a
            // row. Example: width 300 with padding 10 on each side gives a limit of 290. With
            // spacing 8 and children 100 wide, the first two sit at x 10 and 118, and the third
            // would end at 326, so it moves to a new row at x 10.
            if (maxLineChildViewWidth + childWidth > maxLineWidth) {
                // 超出了当前行的最大剩余空间，则另起一行，同时刷新标记位 maxLineChildViewWidth、maxLineChildViewHeight
                maxLineChildViewWidth = paddingLeft;
                paddingTop += maxLineChildViewHeight + verticalSpacing;
                maxLineChildViewHeight = 0;
            }

            // Child margins are not read here or in onMeasure. A child wider than the row is still
            // placed and runs past the right edge.
            child.layout(maxLineChildViewWidth, paddingTop, maxLineChildViewWidth + childWidth, paddingTop + childHeight);
            maxLineChildViewWidth += childWidth + horizontalSpacing;
            // A row is as tall as its tallest child; the next wrap moves down by that height plus
            // verticalSpacing.
            if (childHeight > maxLineChildViewHeight) {
                maxLineChildViewHeight = childHeight;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        // With no children, FrameLayout's own measurement is used.
        if (childCount < 1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        // 横向剩余空间
        int maxLineWidth = widthSize - paddingRight;
        int maxLineChildViewHeight = 0;
        int maxLineChildViewWidth = paddingLeft;
        // Starts at the vertical padding and grows one row at a time. When a child raises the
        // row's maximum, only the difference is added, so a row with children 40 and 60 tall adds
        // 40 and then 20, which is 60 in all.
        int totalHeight = paddingTop + paddingBottom;
        // Right edge of the widest row, not counting trailing spacing; the measured width is this
        // plus the right padding.
        int maxRowRight = paddingLeft;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // Each child is measured against this view's own specs, so it can ask for up to the
            // full width minus padding.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childHeight = child.getMeasuredHeight();
            int childWidth = child.getMeasuredWidth();
            if (maxLineChildViewWidth + childWidth > maxLineWidth) {
                // 超出了当前行的最大剩余空间，则另起一行，同时刷新标记位 maxLineChildViewWidth、maxLineChildViewHeight
                maxLineChildViewWidth = paddingLeft;
                // A new row adds only the gap here; its height is added by the block below.
                totalHeight += verticalSpacing;
                maxLineChildViewHeight = 0;
            }

            if (childHeight > maxLineChildViewHeight) {
                totalHeight += (childHeight - maxLineChildViewHeight);
                maxLineChildViewHeight = childHeight;
            }

            if (maxLineChildViewWidth + childWidth > maxRowRight) {
                maxRowRight = maxLineChildViewWidth + childWidth;
            }

            maxLineChildViewWidth += childWidth + horizontalSpacing;
        }

        int resolvedHeight = resolveSizeAndState(totalHeight, heightMeasureSpec, 0);
        // resolveSizeAndState uses the spec size for EXACTLY and caps the wanted size for AT_MOST.
        // Passing 0 means no child state flags are merged.
        int resolvedWidth = resolveSizeAndState(maxRowRight + paddingRight, widthMeasureSpec, 0);

        setMeasuredDimension(resolvedWidth, resolvedHeight);
    }

    public int getHorizontalSpacing() {
        return horizontalSpacing;
    }

    /**
     * Only stores the value; it takes effect on the next measure and layout pass.
     */
    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public int getVerticalSpacing() {
        return verticalSpacing;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }
}
