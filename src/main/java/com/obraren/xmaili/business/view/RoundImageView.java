/*
 * Clips an ImageView's drawing by building a Path on each draw and clipping the canvas before the
 * ImageView draws. The shape type and radius are read once from XML in the constructor and kept in
 * fields. clipPath and bounds are reset and reused on every draw, so drawing allocates no new
 * objects.
 */
package com.obraren.xmaili.business.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.obraren.xmaili.business.R;

/**
 * An ImageView clipped to a circle (riv_type="circle", for avatars) or to a rectangle with
 * rounded corners (riv_type="round", the default, radius riv_corner_radius, 5dp by default).
 */
public class RoundImageView extends ImageView {

    private static final int TYPE_CIRCLE = 0;
    private static final int TYPE_ROUND = 1;

    private int type = TYPE_ROUND;
    private float cornerRadius;
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 5dp in pixels, e.g. 15px at density 3; used only when the XML leaves riv_corner_radius
        // unset.
        float defaultRadius = 5 * context.getResources().getDisplayMetrics().density;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // Any value other than TYPE_CIRCLE takes the rounded-rectangle branch in onDraw, since
        // only TYPE_CIRCLE is tested there.
        type = typedArray.getInt(R.styleable.RoundImageView_riv_type, TYPE_ROUND);
        cornerRadius = typedArray.getDimension(R.styleable.RoundImageView_riv_corner_radius, defaultRadius);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // With no size yet there is no shape to clip to, so the image is drawn unclipped.
        if (width == 0 || height == 0) {
            super.onDraw(canvas);
            return;
        }
        clipPath.reset();
        if (type == TYPE_CIRCLE) {
            // The radius is half the shorter side, so a 200x100 view gets a 50px circle centred at
            // (100, 50) and its sides are cut away.
            clipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        } else {
            bounds.set(0, 0, width, height);
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        // Restoring to this save count limits the clip to the image, so anything drawn after
        // onDraw is not clipped.
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
