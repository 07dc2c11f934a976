/*
 * A TextSwitcher that cycles through a list of MarqueeItem lines. setItems shows item 0 without
 * animation and schedules switchTask. Every 3000 ms that task advances the position with
 * wrap-around, shows the next item with a 300 ms slide-up, and reposts itself. Switching runs only
 * while there is more than one item and stops on detach; attaching again resumes from the current
 * position. Every shown item is reported to the position listener.
 */
package com.obraren.xmaili.module.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.List;

/**
 * One-line broadcast: shows its items one at a time, each sliding up into place every few
 * seconds, and tells the position listener which item is showing.
 */
public class MarqueeTextSwitcher extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * Milliseconds between switches, counted from each postDelayed call.
     */
    private static final long SWITCH_INTERVAL = 3000;

    private List<MarqueeItem> items;
    /**
     * Index of the shown item; setItems resets it to 0 and only switchTask advances it.
     */
    private int position;
    private OnPositionChangeListener positionListener;

    private final Runnable switchTask = new Runnable() {
        @Override
        public void run() {
            // Example: with 3 items, position 2 becomes (2 + 1) % 3 = 0, back to the first line.
            position = (position + 1) % items.size();
            showItem(true);
            // The task reposts itself, so the cycle continues until removeCallbacks cancels it.
            postDelayed(this, SWITCH_INTERVAL);
        }
    };

    public MarqueeTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        // The new text comes in from one own height below, and the old text leaves to one height
        // above, so lines move upward.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        // RELATIVE_TO_SELF values are fractions of the view's own size; only y moves, and x stays
        // at 0.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(300);
        return animation;
    }

    @Override
    public View makeView() {
        // TextSwitcher calls this to create its two child views; each is a single line, ellipsized
        // at the end, 13sp.
        TextView textView = new TextView(getContext());
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return textView;
    }

    /**
     * Shows the first item at once and starts switching when there is more than one.
     */
    public void setItems(List<MarqueeItem> items) {
        this.items = items;
        position = 0;
        // Cancels any pending switch so the old schedule never runs against the new list; a null
        // or empty list stops switching and leaves the old text in place.
        removeCallbacks(switchTask);
        if (items != null && !items.isEmpty()) {
            showItem(false);
            start();
        }
    }

    public List<MarqueeItem> getItems() {
        return items;
    }

    public void setPositionListener(OnPositionChangeListener positionListener) {
        this.positionListener = positionListener;
    }

    private void start() {
        // Removing before posting means repeated start calls, from setItems and
        // onAttachedToWindow, never queue two tasks, which would switch twice per interval.
        removeCallbacks(switchTask);
        if (items != null && items.size() > 1) {
            postDelayed(switchTask, SWITCH_INTERVAL);
        }
    }

    private void showItem(boolean animate) {
        MarqueeItem item = items.get(position);
        if (animate) {
            ((TextView) getNextView()).setTextColor(item.color);
            setText(item.text);
        } else {
            ((TextView) getCurrentView()).setTextColor(item.color);
            setCurrentText(item.text);
        }
        if (positionListener != null) {
            // Also fires for the first item shown by setItems, with position 0.
            positionListener.onPositionChanged(position);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // position is kept, so after re-attaching the next switch shows the item after the one
        // last shown.
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the self-reposting task while the view is off screen.
        removeCallbacks(switchTask);
    }

    public interface OnPositionChangeListener {
        void onPositionChanged(int position);
    }

    /**
     * One line: its text (spans kept), colour and the time or id it stands for.
     */
    public static class MarqueeItem {

        /**
         * text and color are read by showItem; color goes straight to setTextColor, so it is a
         * colour value and not a resource id.
         */
        CharSequence text;
        long timestamp;
        int color;

        public void setText(CharSequence text) {
            this.text = text;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }
}
