package com.obraren.xmaili.base.view.search;

/**
 * Receives SearchView events. Only onSearch and onClear must be implemented; the other methods
 * default to doing nothing.
 */
public abstract class SearchCallback {
    //点击存在的搜索框
    public void onEditClick(){}

    public abstract void onSearch(String query);
    public abstract void onClear();
    public void onTextChanged(String query){}

}
