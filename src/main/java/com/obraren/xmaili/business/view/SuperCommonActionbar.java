/*
 * A title bar built from an inflated layout: a back area, a title, optional left and right images,
 * optional right text, an under line and a top spacer. The constructor only reads XML attributes
 * into fields. The child views exist once onFinishInflate inflates the layout into the bar, and
 * applyAttributes then pushes the stored values onto them. The setters and getters work on those
 * child views, so they need the layout to have been inflated first.
 */
package com.obraren.xmaili.business.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obraren.xmaili.base.utils.StatusBarUtils;
import com.obraren.xmaili.business.R;

public class SuperCommonActionbar extends RelativeLayout {
    private String title;
    private String rightTitle;
    private int titleColor;
    private int barBackgroundColor;
    private LinearLayout backLayout;
    private TextView titleView;
    private View underLine;
    private View topSpace;

    private ImageView leftImageView;
    private LinearLayout leftImageLayout;
    private ImageView rightImageView;
    private LinearLayout rightImageLayout;

    private TextView rightTextView;
    private ImageView rightTextIcon;
    private LinearLayout rightTextLayout;

    private View rootView;

    private RelativeLayout titleBarLayout;

    private boolean hideUnderLine;
    private boolean defaultTopMargin;

    private float titleBarHeight;

    public SuperCommonActionbar(Context context) {
        this(context, null);
    }

    public SuperCommonActionbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperCommonActionbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults when attributes are absent: black title, white background, under line shown, no
        // status bar spacer, and a height of -1, which means keep the layout's own title bar
        // height.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SuperCommonActionbar);
        title = typedArray.getString(R.styleable.SuperCommonActionbar_title);
        rightTitle = typedArray.getString(R.styleable.SuperCommonActionbar_right_title);
        titleColor = typedArray.getColor(R.styleable.SuperCommonActionbar_title_color, Color.BLACK);
        barBackgroundColor = typedArray.getColor(R.styleable.SuperCommonActionbar_title_bar_background_color, Color.WHITE);
        hideUnderLine = typedArray.getBoolean(R.styleable.SuperCommonActionbar_hide_under_line, false);
        defaultTopMargin = typedArray.getBoolean(R.styleable.SuperCommonActionbar_tb_is_default_top_margin, false);
        // getDimension returns pixels; -1 is the sentinel checked in applyAttributes.
        titleBarHeight = typedArray.getDimension(R.styleable.SuperCommonActionbar_tb_height, -1);
        // recycle releases the TypedArray, so every value must be read before this line.
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflating with this as the parent attaches the layout's views to the bar and returns the
        // bar itself, so rootView is this view.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.super_commom_action_bar_layout, this);
        backLayout = rootView.findViewById(R.id.back_img);
        titleView = rootView.findViewById(R.id.title_tx);
        titleBarLayout = rootView.findViewById(R.id.title_bar_layout);
        underLine = rootView.findViewById(R.id.title_bar_under_line);
        topSpace = rootView.findViewById(R.id.top_space);

        leftImageLayout = rootView.findViewById(R.id.left_image_layout);
        leftImageView = rootView.findViewById(R.id.title_bar_left_view);

        rightImageLayout = rootView.findViewById(R.id.right_image_layout);
        rightImageView = rootView.findViewById(R.id.title_bar_right_view);

        rightTextLayout = rootView.findViewById(R.id.right_text_layout);
        rightTextView = rootView.findViewById(R.id.right_text);
        rightTextIcon = rootView.findViewById(R.id.right_text_icon);
        // This runs only after every child lookup above; calling it earlier would dereference null
        // views.
        applyAttributes();
    }



    /**
     * Each optional part is touched only when its attribute asks for it; otherwise the views keep
     * the visibility set in the layout.
     */
    public void applyAttributes() {
        titleView.setText(title);
        titleView.setTextColor(titleColor);
        setBackgroundColor(barBackgroundColor);

        if(titleBarHeight != -1){
            // The height is set on the existing layout params without requestLayout. When this is
            // reached from onFinishInflate, the first layout pass picks up the new height.
            titleBarLayout.getLayoutParams().height = (int)titleBarHeight;
        }

        if (defaultTopMargin) {
            setStatusBarTopSpace();
        }

        // Right text is shown only for a non-empty right_title; an empty or missing value leaves
        // the layout's default visibility.
        if (!TextUtils.isEmpty(rightTitle)) {
            rightTextLayout.setVisibility(VISIBLE);
            rightTextView.setVisibility(VISIBLE);
            rightTextView.setText(rightTitle);
        }

        if (hideUnderLine) {
            hideUnderLineView();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * These getters return null until onFinishInflate has run.
     */
    public LinearLayout getBackLayout() {
        return backLayout;
    }

    public View getUnderLine() {
        return underLine;
    }

    public View getTopSpace() {
        return topSpace;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public ImageView getLeftImageView() {
        return leftImageView;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public ImageView getRightTextIcon() {
        return rightTextIcon;
    }

    public LinearLayout getLeftImageLayout() {
        return leftImageLayout;
    }

    public LinearLayout getRightImageLayout() {
        return rightImageLayout;
    }

    public LinearLayout getRightTextLayout() {
        return rightTextLayout;
    }

    public void hideUnderLineView() {
        underLine.setVisibility(View.GONE);
    }

    public void setTitle(String title) {
        // Guarded, so setting a title before inflation is silently ignored.
        if(titleView != null){
            titleView.setText(title);
        }
    }

    public void setRightText(String text) {
        // Unlike setTitle this is not guarded, so it requires the layout to be inflated.
        rightTextLayout.setVisibility(VISIBLE);
        rightTextView.setText(text);
    }

    public void setLeftImage(int resId) {
        if (leftImageView != null) {
            // A left image replaces the back area: the back layout is hidden and the left image
            // layout is shown.
            backLayout.setVisibility(GONE);
            leftImageLayout.setVisibility(VISIBLE);
            leftImageView.setImageResource(resId);
        }
    }

    public void setRightImage(int resId) {
        if (rightImageView != null) {
            rightImageLayout.setVisibility(VISIBLE);
            rightImageView.setImageResource(resId);
        }
    }

    public void setRootBackgroundColor(@ColorInt int color){
        // rootView is the bar itself, so this changes the same background that applyAttributes set
        // from title_bar_background_color; any exception is printed and otherwise ignored.
        if(rootView != null){
            try {
                rootView.setBackgroundColor(color);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public void setRootBackground(Drawable drawable){
        if (rootView != null) {
            try {
                rootView.setBackground(drawable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * height is in pixels; requestLayout makes the change take effect on the next layout pass.
     */
    public void setTitleBarHeight(int height){
        if(titleBarLayout != null){
            titleBarLayout.getLayoutParams().height = height;
            titleBarLayout.requestLayout();
        }

    }

    public void setStatusBarTopSpace() {
        // Gives the top spacer the status bar's height, which pushes the bar's content below the
        // status bar.
        topSpace.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(getContext());
        topSpace.requestLayout();
    }

    public void setTopSpaceHeight(int height){
        topSpace.getLayoutParams().height = height;
        topSpace.requestLayout();
    }
}
