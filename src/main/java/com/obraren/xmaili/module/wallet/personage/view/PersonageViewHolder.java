/*
 * Builds and fills one row of the personal income list. The create method inflates the row layout,
 * and the constructor binds the annotated fields through ButterKnife. bindData then copies order,
 * source, title, commission, pay amount and image from the record's personal attachment into those
 * views, with formatTime shortening the record's creation time.
 */
package com.obraren.xmaili.module.wallet.personage.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.utils.PriceFormatter;
import com.obraren.xmaili.business.net.bean.income.IncomePersonalBean;
import com.obraren.xmaili.business.net.bean.income.WalletIncomeBean;

public class PersonageViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_source)
    TextView mTvSource;
    @BindView(R.id.tv_commission)
    TextView mTvCommission;
    @BindView(R.id.tv_update_time)
    TextView mTvUpdateTime;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_order)
    TextView mTvOrder;
    @BindView(R.id.tv_pay_amount)
    TextView mTvPayAmount;
    @BindView(R.id.iv_img)
    ImageView mIvImg;

    public PersonageViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Inflates with attachToRoot false, so the RecyclerView adds the row itself later.
     */
    public static PersonageViewHolder create(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personage_income_view_holder, parent, false);
        return new PersonageViewHolder(view);
    }

    /**
     * Returns early and leaves the views unchanged when the record or its personal attachment is
     * null, so a recycled row keeps its previous contents in that case.
     */
    public void bindData(WalletIncomeBean data, int position) {
        if (data == null || data.getPersonalAttach() == null) {
            return;
        }
        IncomePersonalBean personalBean = data.getPersonalAttach();
        mTvOrder.setText(String.format("订单号 %s", personalBean.getOrderId()));
        mTvSource.setText(String.format("%s购物", personalBean.getSource()));
        mTvTitle.setText(personalBean.getTkTitle());
        mTvCommission.setText(String.format("+%s", personalBean.getCommission()));
        mTvUpdateTime.setText(formatTime(data.getCreateTime()));
        // The paid amount comes in fen; the row shows yuan.
        mTvPayAmount.setText(String.format("¥%s", PriceFormatter.format(personalBean.getPayAmount() / 100)));
        ImageLoader.loadImage(mIvImg.getContext(), mIvImg, personalBean.getTkImg());
    }

    /**
     * Keeps only the first ten characters and turns dashes into slashes, so a value shaped like
     * "YYYY-MM-DD hh:mm:ss" becomes "YYYY/MM/DD".
     */
    private String formatTime(String timeString) {
        // Null, empty and short values come back untouched; a ten- or eleven-character value keeps
        // its dashes because the length check needs at least twelve.
        if (TextUtils.isEmpty(timeString) || timeString.length() < 12) {
            return timeString;
        }
        String result = timeString.substring(0, 10);
        return result.replace("-", "/");
    }
}
