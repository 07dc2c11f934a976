package com.obraren.xmaili.business.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Vertical LinearLayoutManager for lists whose data is replaced while a layout pass is pending.
 * RecyclerView then throws IndexOutOfBoundsException ("Inconsistency detected"); that pass is
 * dropped, and the next one lays out the new data.
 */
public class QuanLinearLayoutManager extends LinearLayoutManager {

    public QuanLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
