/*
 * Draws a title band in the gap above each item whose section title differs from the item before
 * it. getItemOffsets reserves headerHeight pixels above such items, and onDraw paints the band and
 * title into that gap beneath the item views. Both ask startsSection, so the reserved space and
 * the drawing stay in step. With no title provider set, neither reserves nor draws anything.
 */
package com.obraren.xmaili.push.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

/**
 * Draws a section title band above the first item of each section: where the provider's title for
 * a position differs from the one before it (always above the first item).
 */
public class SectionHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * The section title of an adapter position.
     */
    public interface TitleProvider {
        /**
         * Called with both position and position - 1 for items past the first, so it must answer
         * for any adapter position from 0 up.
         */
        String getTitle(int pos);
    }

    private final int headerHeight;
    private final int textPadding;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TitleProvider titleProvider;

    public SectionHeaderDecoration(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are dp turned into pixels: at density 2 (xhdpi) the band is 64 px high, the text
        // inset is 24 px and the text size is 26 px.
        headerHeight = (int) (32 * density);
        textPadding = (int) (12 * density);
        backgroundPaint.setColor(0xfff5f5f5);
        textPaint.setColor(0xff999999);
        textPaint.setTextSize(13 * density);
    }

    public void setTitleProvider(TitleProvider titleProvider) {
        this.titleProvider = titleProvider;
    }

    private boolean startsSection(int position) {
        // NO_POSITION comes for a child whose adapter position is not known, such as one being
        // removed; such a child gets no header.
        if (titleProvider == null || position == RecyclerView.NO_POSITION) {
            return false;
        }
        // TextUtils.equals treats two null titles as equal, so consecutive null titles share one
        // section and get no band between them.
        return position == 0 || !TextUtils.equals(titleProvider.getTitle(position), titleProvider.getTitle(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the top offset is set, so the header gap sits above the item and nothing shifts
        // sideways.
        outRect.set(0, startsSection(parent.getChildAdapterPosition(view)) ? headerHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsSection(position)) {
                // The band ends at the child's top and starts headerHeight above it, inside the
                // offset reserved by getItemOffsets.
                int bottom = child.getTop();
                c.drawRect(parent.getPaddingLeft(), bottom - headerHeight, parent.getWidth() - parent.getPaddingRight(), bottom, backgroundPaint);
                Paint.FontMetrics metrics = textPaint.getFontMetrics();
                // Centres the text vertically in the band; ascent is negative, so with bottom 200,
                // height 64, ascent -24 and descent 6 the baseline is 200 - 32 + 9 = 177.
                float baseline = bottom - headerHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
                c.drawText(titleProvider.getTitle(position), parent.getPaddingLeft() + textPadding, baseline, textPaint);
            }
        }
    }
}
