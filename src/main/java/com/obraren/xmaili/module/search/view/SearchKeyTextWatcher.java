/*
 * Turns each edit of the search field into a presenter search, or clears the suggestions when the
 * field becomes empty.
 */
package com.obraren.xmaili.module.search.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

import com.obraren.xmaili.business.config.DebugConfig;

class SearchKeyTextWatcher implements TextWatcher  {
    final  SearchKeyLayout layout;

    SearchKeyTextWatcher(SearchKeyLayout layout) {
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, even one that empties the field.
        layout.presenter.setEnabled(true);
        if (DebugConfig.isDebug()) {
            Log.e("SearchKeyLayout", s.toString());
        }
        if (TextUtils.isEmpty(s)) {
            //清空关键词
            layout.clearSuggestions();
        } else {
            // The flag is only ever set here, so text equal to the current keyword with no earlier
            // differing edit triggers no search.
            if(!TextUtils.equals(layout.keyword, s.toString())){
                layout.hasSearched = true;
            }
            if(layout.hasSearched){
                layout.presenter.search(s.toString().trim());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
