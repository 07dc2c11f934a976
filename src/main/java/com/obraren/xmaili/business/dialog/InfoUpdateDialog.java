/*
 * Dialog with two selectable text rows and a cancel view. The constructor sets the layout and
 * wires all three click listeners at once, so setTexts can update the rows before the dialog is
 * ever shown. Each click only reports to InfoUpdateListener and does not close the dialog, so the
 * listener must dismiss it.
 */
package com.obraren.xmaili.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.obraren.xmaili.business.R;

public class InfoUpdateDialog extends Dialog {

    TextView topView;
    TextView bottomView;

    private View cancelView;
    InfoUpdateListener listener;

    /**
     * Holds the last top and bottom strings passed to setTexts, at index 0 and 1. getTexts returns
     * this same array.
     */
    private String[] texts = new String[2];

    public InfoUpdateDialog(@NonNull Context context) {
        super(context, R.style.TransparentDialog);
        // setContentView is called in the constructor, not in onCreate, so findViewById in
        // bindViews already finds the rows.
        setContentView(R.layout.business_dialog_info_update);
        bindViews();
    }

    public InfoUpdateListener getListener() {
        return listener;
    }

    public void setListener(InfoUpdateListener listener) {
        this.listener = listener;
    }

    public String[] getTexts() {
        return texts;
    }

    public void setTexts(String top, String bottom) {
        texts[0] = top;
        texts[1] = bottom;

        // Both views are bound in the constructor, so this check passes once construction has
        // finished.
        if (topView != null && bottomView != null) {
            topView.setText(top);
            bottomView.setText(bottom);
        }
    }

    private void bindViews() {
        topView = findViewById(R.id.topView);
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the text currently shown in the row, which is the last value given
                    // to setTexts.
                    listener.onTopClick(topView.getText().toString());
                }
            }
        });
        bottomView = findViewById(R.id.bottomView);
        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBottomClick(bottomView.getText().toString());
                }
            }
        });
        findViewById(R.id.cancelView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Cancel only calls onCancel. With no listener set, tapping it leaves the
                    // dialog open.
                    listener.onCancel();
                }
            }
        });
    }

    public interface InfoUpdateListener {
        void onCancel();
        void onTopClick(String text);
        void onBottomClick(String text);
    }
}
