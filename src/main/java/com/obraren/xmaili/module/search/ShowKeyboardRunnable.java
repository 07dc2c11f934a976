/*
 * Opens the soft keyboard on the activity's search text field, which is looked up by id on each
 * run.
 */
package com.obraren.xmaili.module.search;

import com.obraren.xmaili.R;
import com.obraren.xmaili.base.utils.KeyboardUtils;

class ShowKeyboardRunnable implements Runnable {
    final SearchActivity activity;

    ShowKeyboardRunnable(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        KeyboardUtils.showKeyboard(activity, activity.findViewById(R.id.edittext_search));
    }
}
