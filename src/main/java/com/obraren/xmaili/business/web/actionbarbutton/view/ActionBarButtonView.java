package com.obraren.xmaili.business.web.actionbarbutton.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraren.xmaili.business.R;
import com.obraren.xmaili.business.utils.NavigationUtils;
import com.obraren.xmaili.business.web.WebViewUtils;
import com.obraren.xmaili.business.web.actionbarbutton.data.ActionBarButtonList;

/**
 * Fills a title bar's button container with the buttons a page asked for.
 */
public class ActionBarButtonView {

    private final Context context;

    public ActionBarButtonView(Context context) {
        this.context = context;
    }

    /**
     * Replaces the container's buttons with the list's; a null or empty list clears them. A click
     * calls the button's page function in the web view, or else opens its app route.
     */
    public void showButtons(ActionBarButtonList list, LinearLayout container, final WebView webView) {
        container.removeAllViews();
        if (list == null || list.getButtons() == null) {
            return;
        }
        int padding = context.getResources().getDimensionPixelSize(R.dimen.web_action_bar_button_padding);
        for (final ActionBarButtonList.ActionBarButton button : list.getButtons()) {
            TextView view = new TextView(context);
            view.setText(button.getTitle());
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.setTextColor(context.getResources().getColor(R.color.business_text_primary));
            view.setGravity(Gravity.CENTER);
            view.setPadding(padding, 0, padding, 0);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(button.getCallback())) {
                        WebViewUtils.executeJs(webView, "javascript:" + button.getCallback() + "()");
                    } else {
                        NavigationUtils.navigate(button.getAction(), v.getContext());
                    }
                }
            });
            container.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
