/*
 * Sets up the two buttons of the keyword recommendation dialog, using the activity and keyword
 * held by the ShowRecommendRunnable passed in. Close calls the activity's scheduleRefresh and then
 * dismisses the dialog. Search runs the keyword in the key bar, empties the clipboard text and
 * then dismisses the dialog.
 */
package com.obraren.xmaili.module.search;

import android.view.View;

import com.obraren.xmaili.R;
import com.obraren.xmaili.base.utils.StatusBarUtils;
import com.obraren.xmaili.business.fragment.BaseNiceDialog;
import com.obraren.xmaili.business.fragment.ViewConvertListener;
import com.obraren.xmaili.business.fragment.ViewHolder;

class RecommendDialogBinder extends ViewConvertListener {

    /**
     * Supplies both the activity and the keyword offered in the dialog.
     */
    final ShowRecommendRunnable runnable;

    RecommendDialogBinder(ShowRecommendRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        holder.setOnClickListener(R.id.search_recommend_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runnable.activity.scheduleRefresh();
                dialog.dismiss();
            }
        });
        holder.setOnClickListener(R.id.search_immediate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runnable.activity.mSearchKeyLayout.searchKeyword(runnable.keyword);
                StatusBarUtils.setClipboardText(runnable.activity.getApplicationContext(), "");
                dialog.dismiss();
            }
        });
    }
}
