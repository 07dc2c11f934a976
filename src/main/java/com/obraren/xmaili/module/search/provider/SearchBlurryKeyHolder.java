/*
 * Shows one keyword suggestion in a search list row. createViewHolder inflates
 * R.layout.item_search_blurry_keyword. bindData colours the leading part of the text to mark the
 * typed keyword, then wires a BlurryKeyClickListener that posts the row's content as a new search.
 */
package com.obraren.xmaili.module.search.provider;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obraren.xmaili.R;

public class SearchBlurryKeyHolder extends RecyclerView.ViewHolder {

    private View mRoot;

    public SearchBlurryKeyHolder(View itemView, Context context) {
        super(itemView);
        this.mRoot = itemView;
    }

    public static SearchBlurryKeyHolder createViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.item_search_blurry_keyword, parent, false);
        return new SearchBlurryKeyHolder(itemView, context);
    }

    /**
     * Greys the first keyword.length() characters of content (at most all of it). For example,
     * content "abcd" with keyword "ab" greys "ab" and leaves "cd" in the default colour.
     */
    public void bindData(@NonNull String content, String keyword) {
        // The views are looked up on every bind instead of being kept in fields.
        TextView textView = mRoot.findViewById(R.id.tv_keyword);
        FrameLayout frameLayout = mRoot.findViewById(R.id.fl_keyword);
        if (!TextUtils.isEmpty(content)) {
            SpannableStringBuilder style = new SpannableStringBuilder(content);
            // keyword must not be null because its length is read. The span flag
            // EXCLUSIVE_EXCLUSIVE means text inserted at either edge does not take the grey.
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#9B9B9B")), 0, Math.min(keyword.length(), content.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(style);
        }
        // The listener is attached even when content is empty, and it posts content exactly as
        // given.
        frameLayout.setOnClickListener(new BlurryKeyClickListener(this, content));
    }
}
