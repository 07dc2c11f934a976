/*
 * Draws a row of small rounded bars, one per ViewPager page, where the current page's bar is wide
 * and the others are narrow. On each scroll, the listener attached in setViewPager writes the
 * current index, the next index and the scroll fraction into package fields and invalidates.
 * onDraw then narrows the current bar and widens the next one by that fraction and blends their
 * colours, so the wide bar appears to slide between pages. pageCount and the centring offsets are
 * kept up to date by setViewPager and onSizeChanged.
 */
package com.obraren.xmaili.business.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.obraren.xmaili.base.utils.ScreenUtils;

public class StickinessIndicatorView extends View {
    private int activeColor = 0xFFFF4D4D;
    private int inactiveColor = 0xFFD8D8D8;
    private int dotHeight = ScreenUtils.dp2px(2.0F);
    private int dotWidth = ScreenUtils.dp2px(10.0F);
    private int dotSpacing = ScreenUtils.dp2px(2.0F);
    /**
     * This is how much the current bar shrinks and the next one grows over a full page: 10dp - 2dp
     * = 8dp. Bars therefore range from dotSpacing wide to dotWidth wide.
     */
    private int extraWidth = dotWidth - dotSpacing;
    private int cornerRadius = ScreenUtils.dp2px(2.0F);
    private int itemSpacing = ScreenUtils.dp2px(3.0F);
    private int viewWidth;
    private int viewHeight;
    private int pageCount = 0;
    private int offsetX = 0;
    private int offsetY = 0;

    /**
     * Written by IndicatorPageListener. On the last page nextPosition equals pageCount, so no bar
     * grows.
     */
    int currentPosition;
    int nextPosition;
    float offset = 0;
    float position = 0;
    private Paint paint;

    public StickinessIndicatorView(Context context) {
        this(context, null);
    }

    public StickinessIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickinessIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Centres the row: one wide dot, plus (pageCount-1) narrow dots, plus (pageCount-1) gaps.
        // For 4 pages that is 10 + 3*2 + 3*3 = 25dp. This value is recomputed when the size
        // changes and when the pager is set.
        offsetX = (viewWidth - (dotWidth + (pageCount - 1) * dotSpacing + (pageCount - 1) * itemSpacing)) / 2;
        // Centres the bars vertically.
        offsetY = (viewHeight - dotHeight) / 2;
    }

    public void setViewPager(ViewPager viewPager){
        // Removing the listener first keeps repeated calls from registering it twice. The pager
        // must already have an adapter.
        viewPager.removeOnPageChangeListener(pageListener);
        viewPager.addOnPageChangeListener(pageListener);
        pageCount = viewPager.getAdapter().getCount();
        // Before the first layout viewWidth is 0, so this value is negative until onSizeChanged
        // recomputes it.
        offsetX = (viewWidth - (dotWidth + (pageCount - 1) * dotSpacing + (pageCount - 1) * itemSpacing)) / 2;
        invalidate();
    }

    /**
     * Created in a field initializer, so it exists before any constructor body runs and before
     * setViewPager uses it.
     */
    ViewPager.OnPageChangeListener pageListener = new IndicatorPageListener(this);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left;
        float right;
        for(int indicatorIndex = 0; indicatorIndex < pageCount; indicatorIndex++){
            RectF rectF = new RectF();

            // The current dot shrinks and the next one grows as the pager scrolls
            if(indicatorIndex == 0){
                // Bar 0's left edge is fixed at offsetX.
                left = offsetX;
            }else if(indicatorIndex > currentPosition){
                // Worked example relative to offsetX, with current 0, next 1 and offset 0.5: bar 0
                // spans 0 to 6dp, bar 1 spans 9 to 15dp, and bar 2 spans 18 to 20dp, with each gap
                // itemSpacing wide.
                left = offsetX + itemSpacing * indicatorIndex + (dotWidth - (indicatorIndex == nextPosition ? offset * extraWidth : 0)) + dotSpacing * (indicatorIndex - 1);

            }else{
                // Bars before the current one are dotSpacing wide and sit in their resting slots.
                left = offsetX + itemSpacing * indicatorIndex + dotSpacing * indicatorIndex;
            }

            if(indicatorIndex > currentPosition){
                // Right edges after the current bar never move; only the next bar's left edge
                // moves left as offset grows.
                right = offsetX + itemSpacing * indicatorIndex + (dotWidth + dotSpacing * indicatorIndex);
            }else if(indicatorIndex < currentPosition){
                right = offsetX + itemSpacing * indicatorIndex + dotSpacing * (indicatorIndex +1);
            }else{
                // The current bar's right edge moves left from dotWidth to dotSpacing as offset
                // goes from 0 to 1.
                right = offsetX + itemSpacing * indicatorIndex + (indicatorIndex == currentPosition ? (dotWidth - offset * extraWidth) : dotSpacing) + dotSpacing * indicatorIndex;
            }
            rectF.left = left;
            rectF.right = right;
            rectF.top = offsetY;
            rectF.bottom = offsetY + dotHeight;

            // Blend between the active and inactive colours by the scroll offset
            if(indicatorIndex == currentPosition){
                // At offset 0 this is (255,77,77), the same channels as activeColor, and at offset
                // 1 it is (216,216,216), the channels of inactiveColor; offset 0.5 gives
                // (235,146,146).
                paint.setColor(Color.rgb((int) (255 - 39 * offset), (int) (77 + 139 * offset), (int) (77 + 139 * offset)));

            }else if(indicatorIndex == nextPosition) {
                // The next bar runs the same blend in reverse.
                paint.setColor(Color.rgb((int) (216 + 39 * offset), (int) (216 - 139 * offset),  (int) (216 - 139 * offset)));
            }else{
                paint.setColor(inactiveColor);
            }
            // Below API 21 the bars are drawn with square corners.
            if(Build.VERSION.SDK_INT >= 21){
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
            }else{
                canvas.drawRect(rectF, paint);
            }
        }
    }
}
