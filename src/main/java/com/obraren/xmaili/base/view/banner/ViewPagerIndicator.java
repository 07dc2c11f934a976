package com.obraren.xmaili.base.view.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * A row of dots, one per page, centred in the view. The current page's dot is white and slides
 * towards the next dot as the pager scrolls. Nothing is drawn for a single page.
 */
public class ViewPagerIndicator extends View {

    int count;
    int currentPosition;
    float positionOffset;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;

    public ViewPagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 12 * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 1) {
            return;
        }
        float startX = (getWidth() - (count - 1) * spacing) / 2f;
        float centerY = getHeight() / 2f;
        paint.setColor(0x80FFFFFF);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * spacing, centerY, radius, paint);
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(startX + (currentPosition + positionOffset) * spacing, centerY, radius, paint);
    }
}
