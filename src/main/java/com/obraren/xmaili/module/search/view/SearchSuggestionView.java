/*
 * Callbacks for showing keyword suggestions for typed text, clearing them, and showing the search
 * history.
 */
package com.obraren.xmaili.module.search.view;

import java.util.ArrayList;
import java.util.List;

public interface SearchSuggestionView {
    void showKeywords(String keyword, List<String> keywords);

    void clearSuggestions();

    void showHistory(ArrayList<String> history);
}
