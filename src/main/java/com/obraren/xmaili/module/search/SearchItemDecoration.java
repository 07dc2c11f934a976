package com.obraren.xmaili.module.search;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obraren.xmaili.base.utils.ScreenUtils;

class SearchItemDecoration extends RecyclerView.ItemDecoration {
    final SearchActivity activity;

    SearchItemDecoration(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
        super.getItemOffsets(outRect, position, parent);
        if (activity.productAdapter != null && activity.productAdapter.hasRebate(position)) {
            // Only rebate rows get side insets: 12dp on the outer edge and 6dp toward the
            // neighbour, so two columns meet with a 12dp gap.
            int margin20 = ScreenUtils.dp2px(12.0F);
            int margin10 = ScreenUtils.dp2px(6.0F);

            // The left column gets the wide inset outside, the right one the other way round.
            // Full-width rows upset odd and even, so the span index decides the column.
            if (((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanIndex(position, 2) == 0) {
                outRect.set(margin20, 0, margin10, 0);
            } else {
                outRect.set(margin10, 0, margin20, 0);
            }
        }

    }
}
