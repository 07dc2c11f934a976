/*
 * Runs a search with the trimmed input text when the keyboard's search action or the Enter key is
 * pressed.
 */
package com.obraren.xmaili.module.search.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchKeyEditorActionListener implements android.widget.TextView.OnEditorActionListener  {
    final  SearchKeyLayout layout;

    SearchKeyEditorActionListener(SearchKeyLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // A key press arrives as down then up, so searching only on down (or on a null event
            // from the IME action) runs one search per press.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                String text = layout.mInputKey.getText().toString().trim();
                layout.search(text, false);
            }
            handled = true;
        }
        return handled;
    }
}
