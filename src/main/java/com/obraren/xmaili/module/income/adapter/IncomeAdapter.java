/*
 * Backs the income RecyclerView. It keeps its own copy of the product list with null entries
 * removed and binds each row through IncomeInfoViewHolder, passing the showRebate flag. Rows
 * appear only after setProducts has been called.
 */
package com.obraren.xmaili.module.income.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.obraren.xmaili.business.net.bean.product.ProductBean;
import com.obraren.xmaili.module.income.view.IncomeInfoViewHolder;

import java.util.ArrayList;
import java.util.List;

public class IncomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays null until setProducts is first called, and again after setProducts(null).
     */
    private ArrayList<ProductBean> products;
    private Context context;
    /**
     * Sent to every bind; changing it redraws nothing on its own.
     */
    private boolean showRebate = true;

    public IncomeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one holder type, so viewType is ignored.
        return IncomeInfoViewHolder.create(this.context, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((IncomeInfoViewHolder) holder).bind(this.products.get(position), this.showRebate);
    }

    @Override
    public int getItemCount() {
        // Returning 0 while the list is null means onBindViewHolder never reads a null list.
        return this.products != null ? this.products.size() : 0;
    }

    public void setProducts(List<ProductBean> products) {
        // The adapter keeps a new filtered list, so later changes to the caller's list do not
        // reach the rows until setProducts is called again.
        this.products = (ArrayList) this.removeNulls(products);
        // Redraws all rows because the new list can differ anywhere.
        this.notifyDataSetChanged();
    }

    public void setShowRebate(boolean showRebate) {
        this.showRebate = showRebate;
    }

    /**
     * Returns null for null input, otherwise a new list in the same order; for example [a, null,
     * b] becomes [a, b] and the adapter shows 2 rows.
     */
    public List<ProductBean> removeNulls(List<ProductBean> products) {
        List<ProductBean> result;
        if (products == null) {
            result = null;
        } else {
            result = new ArrayList();
            for(int i = 0; i < products.size(); ++i) {
                if (products.get(i) != null) {
                    result.add(products.get(i));
                }
            }
        }
        return result;
    }
}
