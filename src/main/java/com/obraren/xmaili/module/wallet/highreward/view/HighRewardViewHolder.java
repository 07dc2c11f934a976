/*
 * Renders one income row of a RecyclerView list. create inflates the item layout, and the
 * constructor binds its six views through ButterKnife. bind then fills them from a
 * WalletIncomeBean and its nested IncomeCommunityBean. The order id and phone are shown masked,
 * the creation time is cut down to its date, and the numeric type is turned into a fixed label,
 * each through a private helper or PhoneMasker.
 */
package com.obraren.xmaili.module.wallet.highreward.view;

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
import com.obraren.xmaili.business.net.bean.income.IncomeCommunityBean;
import com.obraren.xmaili.business.net.bean.income.WalletIncomeBean;
import com.obraren.xmaili.business.utils.PhoneMasker;

public class HighRewardViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.tv_commission)
    TextView mTvCommission;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_update_time)
    TextView mTvUpdateTime;
    @BindView(R.id.tv_order)
    TextView mTvOrder;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.iv_img)
    ImageView mIvImg;

    public HighRewardViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches item views itself; the parent
     * only supplies the layout params.
     */
    public static HighRewardViewHolder create(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_high_reward_view_holder, parent, false);
        return new HighRewardViewHolder(itemView);
    }

    public void bind(WalletIncomeBean bean, int position) {
        // Rows without community content are skipped entirely, so a recycled holder keeps whatever
        // text and image it showed for its previous row.
        if (bean == null || bean.getCommunityContent() == null) return;
        IncomeCommunityBean itemBean = bean.getCommunityContent();
        mTvOrder.setText(String.format("奖励编号 %s", maskOrderId(itemBean.getOrderId())));
        mTvPhone.setText(String.format("用户 %s", PhoneMasker.maskPhone(itemBean.getPhone())));
        // The value is prefixed with a plus sign as it stands, with no number formatting applied.
        mTvCommission.setText(String.format("+%s", bean.getValue()));
        mTvUpdateTime.setText(formatTime(bean.getCreateTime()));
        mTvType.setText(getRewardTypeName(bean.getCommunityType()));
        ImageLoader.loadImage(mIvImg.getContext(), mIvImg, itemBean.getAvatarUrl());
    }

    /**
     * Codes 1 through 5 each get their own label; 0, negative codes and anything above 5 fall to
     * the default label.
     */
    private String getRewardTypeName(int rewardType) {
        String typeName;
        switch (rewardType) {
            case 1:
                typeName = "推广奖励";
                break;
            case 2:
                typeName = "团队奖励";
                break;
            case 3:
                typeName = "跨界奖励";
                break;
            case 4:
                typeName = "社群奖励";
                break;
            case 5:
                typeName = "活动奖励";
                break;
            default:
                typeName = "其他奖励";
                break;
        }
        return typeName;
    }

    //订单编号 36403...014 变为 364****014
    private String maskOrderId(String orderId) {
        // Keeps the first and last three characters, so the 7-character id 1234567 becomes
        // 123****567; null, empty or ids of up to 6 characters come back unchanged.
        if (!TextUtils.isEmpty(orderId) && orderId.length() >= 7) {
            return String.format("%s****%s", orderId.substring(0, 3), orderId.substring(orderId.length() - 3, orderId.length()));
        } else {
            return orderId;
        }
    }

    //2001-10-16 11:30:36  变为  2001/10/16
    private String formatTime(String time) {
        // The first 10 characters are the date, so "2001-10-16 11:30:36"
        // becomes "2001/10/16". Empty, null or shorter values are returned
        // unchanged.
        if (!TextUtils.isEmpty(time) && time.length() >= 12) {
            // A value of 10 or 11 characters holds a whole date yet fails the length check of 12,
            // so it is shown unmodified.
            return time.substring(0, 10).replace("-", "/");
        } else {
            return time;
        }
    }


}
