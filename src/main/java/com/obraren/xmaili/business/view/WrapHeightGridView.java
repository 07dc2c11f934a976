/*
 * A GridView that reports the full height of all its rows, instead of being limited by the height
 * its parent offers.
 */
package com.obraren.xmaili.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class WrapHeightGridView extends GridView {

    public WrapHeightGridView(Context context) {
        super(context);
    }

    public WrapHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapHeightGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with a very large AT_MOST height so every row is laid out
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The size is shifted right by 2 because a MeasureSpec keeps its mode in the top two bits,
        // which leaves 30 bits for the size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
