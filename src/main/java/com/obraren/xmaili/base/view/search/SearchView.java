/*
 * A compound search bar that inflates a layout holding a text field, a clear button and a search
 * button, configures them from XML attributes, and routes user actions to a single SearchCallback.
 * Clear, search-button, field-click and text-change events call the callback directly. With
 * autoSearch on, text changes go through scheduleRefresh, which shares query and refreshScheduled
 * with SearchRefreshTask so at most one delayed search is pending. setCallback has to be called
 * before any user interaction, since each listener calls the callback without a null check.
 */
package com.obraren.xmaili.base.view.search;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.obraren.company.base.R;

public class SearchView extends LinearLayout {

    /**
     * Also used as the log tag by SearchRefreshTask.
     */
    String tag = getClass().getSimpleName();

    private Context context;
    private String hint;
    boolean autoSearch;
    private boolean searchButtonVisible;

    private ImageView clearButton;
    private FrameLayout searchButtonLayout;
    EditText editText;
    SearchCallback callback;


    public void setCallback(SearchCallback callback){
        this.callback = callback;
    }


    /**
     * True while a SearchRefreshTask is pending; set by scheduleRefresh and reset by the task when
     * it finishes.
     */
    boolean refreshScheduled = false;
    /**
     * Newest text to search for, overwritten on every scheduled change and read by the task when
     * it fires.
     */
    String query;

    public SearchView(Context context) {
        this(context, null, 0);
    }

    public SearchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(context, attrs);
        bindListeners();
    }

    /**
     * 初始化属性
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        // Attributes absent from XML default to autoSearch off and the search button visible.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SearchView);

        this.hint = a.getString(R.styleable.SearchView_hint);
        this.autoSearch = a.getBoolean(R.styleable.SearchView_autoSearch, false);
        this.searchButtonVisible = a.getBoolean(R.styleable.SearchView_searchButtonVisibility, true);

        // Inflating with this view as root attaches the layout's children to it, so the lookups
        // below find them here.
        View root = LayoutInflater.from(context).inflate(R.layout.view_search_bar, this);

        this.editText = root.findViewById(R.id.edittext_search);
        this.clearButton = root.findViewById(R.id.search_btn_clear);
        this.searchButtonLayout = root.findViewById(R.id.rl_search_btn);

        // An empty or missing hint leaves the layout's own hint in place.
        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
        }
        searchButtonLayout.setVisibility(searchButtonVisible ? View.VISIBLE : View.GONE);
        // Recycled once every attribute has been read; the array must not be used after this.
        a.recycle();
    }

    private void bindListeners() {
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the text watcher first, so onTextChanged, and with
                // autoSearch a scheduled search, happen before onClear.
                editText.setText("");
                callback.onClear();
            }
        });

        searchButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button trims the text, unlike the keyboard action, which sends it untrimmed.
                String query = editText.getText().toString().trim();
                notifyQuery(query);
            }
        });

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchView.this.callback.onEditClick();
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                SearchView.this.callback.onTextChanged(s.toString());

                // autoSearch is read on every change, so setAutoSearch takes effect immediately.
                if (autoSearch) {
                    scheduleRefresh(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editText.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    private void notifyQuery(String query) {
        callback.onSearch(query);
    }

    /**
     * Each call stores the newest query, but a task starts only when none is pending. For example,
     * typing a, ab, abc within 500 ms starts one task, which then searches abc.
     */
    final void scheduleRefresh(String query) {

        this.query = query;
        Log.d(tag, "q= " + this.query);

        // refresh to perform the search
        if (!refreshScheduled) {
            new SearchRefreshTask(this).execute("");
            refreshScheduled = true;
            Log.d(tag, "scheduled refresh");
        }

    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    /**
     * 是否自动搜索
     */
    public void setAutoSearch(boolean autoSearch) {
        this.autoSearch = autoSearch;
    }

    /**
     * 设置搜索按钮可见性
     */
    public void setSearchButtonVisible(boolean visible) {
        searchButtonLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
