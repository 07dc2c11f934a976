/*
 * Runnable that opens the soft keyboard for the layout's search input field, using the layout's
 * context.
 */
package com.obraren.xmaili.module.search.view;

import com.obraren.xmaili.base.utils.KeyboardUtils;

class ShowKeyboardRunnable implements Runnable  {
    final  SearchKeyLayout layout;

    ShowKeyboardRunnable(SearchKeyLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        KeyboardUtils.showKeyboard(layout.getContext(),layout.mInputKey);
    }
}
