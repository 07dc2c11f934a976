/*
 * Draws a bitmap in place of a run of text. The bitmap is scaled into a fixed box whose size is
 * given in dp and converted to pixels once, when the span is created. The space the span takes on
 * the line is the measured width of the text it covers. draw paints the bitmap starting at the
 * run's x and at the line's top plus a 1dp shift.
 */
package com.obraren.xmaili.business.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.style.ReplacementSpan;

import com.obraren.xmaili.base.utils.ScreenUtils;

public class BitmapSpan extends ReplacementSpan {

    private Bitmap bitmap;
    private RectF bounds = new RectF();
    private Rect srcRect = new Rect();
    private int width;
    private int height;
    private int topOffset;

    /**
     * The default box is 17dp by 17dp.
     */
    public BitmapSpan(Bitmap bitmap) {
        width = ScreenUtils.dp2px(17.0F);
        height = ScreenUtils.dp2px(17.0F);
        topOffset = ScreenUtils.dp2px(1.0F);
        this.bitmap = bitmap;
    }

    /**
     * width and height arrive in dp and are stored in pixels; topOffset stays at 1dp.
     */
    public BitmapSpan(Bitmap bitmap, int width, int height) {
        this.width = ScreenUtils.dp2px((float) width);
        this.height = ScreenUtils.dp2px((float) height);
        topOffset = ScreenUtils.dp2px(1.0F);
        this.bitmap = bitmap;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end, @Nullable Paint.FontMetricsInt fm) {
        // The width reserved is that of the covered characters in this paint, not the bitmap box;
        // fm is left unchanged, so the line keeps its text metrics.
        return (int) paint.measureText(text, start, end);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        bounds.set(x, topOffset + top, x + width, topOffset + top + height);
        // The whole bitmap is the source and is scaled to the box; filtering and dithering smooth
        // that scaling.
        srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        paint.setFilterBitmap(true);
        paint.setDither(true);
        canvas.drawBitmap(bitmap, srcRect, bounds, paint);
    }
}
