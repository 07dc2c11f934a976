/*
 * Confirm dialog with a title, a subtitle and up to two buttons. Callers store the texts through
 * the setters, and onCreate copies them into the views once, on the first show. Any text left null
 * hides its view, except the subtitle. Button clicks go to ConfirmListener: button a calls
 * onPrimaryClick and button b calls onSecondaryClick.
 */
package com.obraren.xmaili.business.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obraren.xmaili.business.R;

public class CommonConfirmDialog extends BaseDialog implements View.OnClickListener {

    private ConfirmListener listener;

    private String title;

    private String subTitle;

    private String firstButtonText;

    private String secondButtonText;

    public CommonConfirmDialog(Activity activity) {
        super(activity, R.layout.business_common_confirm_dialog_layout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        Resources resources = getContext().getResources();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width comes from a dimension resource and the height wraps the content, so the
        // dialog width does not depend on the screen.
        params.width = resources.getDimensionPixelOffset(R.dimen.business_common_confirm_dialog_width);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        // setupViews runs only from onCreate, so setter calls made after the first show do not
        // change the views already on screen.
        setupViews();
    }

    private void setupViews() {
        TextView titleView = findViewById(R.id.business_common_confirm_title);
        TextView subTitleView = findViewById(R.id.business_common_confirm_subTitle);
        TextView leftButton = findViewById(R.id.business_common_confirm_dialog_btn_a);
        TextView rightButton = findViewById(R.id.business_common_confirm_dialog_btn_b);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        // A null title hides the title view with GONE, so it takes no space. An empty string keeps
        // the view visible.
        if (title != null) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        // Unlike the title and the buttons, the subtitle view is always shown. A null subtitle
        // leaves it empty.
        subTitleView.setText(subTitle!=null?subTitle:"");

        // Each button hides independently, so a dialog with only firstButtonText shows a single
        // left button.
        if (firstButtonText != null) {
            leftButton.setText(firstButtonText);
        } else {
            leftButton.setVisibility(View.GONE);
        }

        if (secondButtonText != null) {
            rightButton.setText(secondButtonText);
        } else {
            rightButton.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setFirstButtonText(String firstButtonText) {
        this.firstButtonText = firstButtonText;
    }

    public void setSecondButtonText(String secondButtonText) {
        this.secondButtonText = secondButtonText;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Clicks only notify the listener and never dismiss the dialog, so the listener must call
     * dismiss() itself. With no listener set, clicks do nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.business_common_confirm_dialog_btn_a) {
            if (listener != null) {
                listener.onPrimaryClick();
            }
        } else if (id == R.id.business_common_confirm_dialog_btn_b) {
            if (listener != null) {
                listener.onSecondaryClick();
            }
        }
    }

    public interface ConfirmListener {
        void onPrimaryClick();
        void onSecondaryClick();
    }
}
