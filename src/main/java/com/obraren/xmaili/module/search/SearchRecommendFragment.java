/*
 * Dialog that shows one keyword in a layout chosen by the caller and hands the rest of the view
 * setup to an optional listener. newInstance stores the keyword in the arguments under "name" and
 * onCreate reads it back. The listener is saved and restored as a Parcelable with the instance
 * state, and it is dropped when the view is destroyed.
 */
package com.obraren.xmaili.module.search;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.fragment.BaseNiceDialog;
import com.obraren.xmaili.business.fragment.ViewConvertListener;
import com.obraren.xmaili.business.fragment.ViewHolder;

public class SearchRecommendFragment extends BaseNiceDialog {
    private ViewConvertListener listener;
    private String keyword;

    public static SearchRecommendFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString("name", keyword);
        SearchRecommendFragment fragment = new SearchRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyword is read from the arguments on every creation, while the listener comes back
        // only when there is saved state.
        keyword = getArguments().getString("name");

        if (savedInstanceState != null) {
            listener = savedInstanceState.getParcelable("listener");
        }
    }

    @Override
    public int getLayoutId() {
        // layoutId is inherited from the base dialog and holds whatever setLayoutRes stored.
        return layoutId;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        holder.setText(R.id.search_recommend_name, keyword + "");
        // Once onDestroyView has cleared the listener, only the keyword text is set.
        if (listener != null) {
            listener.convertView(holder, dialog);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("listener", listener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listener = null;
    }

    public SearchRecommendFragment setLayoutRes(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
        return this;
    }


    public SearchRecommendFragment setListener(ViewConvertListener listener) {
        this.listener = listener;
        return this;
    }
}
