/*
 * One order row. ButterKnife binds the fields from item_taobao_order_view_holder, and bind fills
 * them from a MallOrderBean. The rebate status code chooses the label, which time is shown and
 * whether the text is greyed. Status 1 shows the arrive time, status 2 greys every text field, and
 * other codes show the create time. A community tag and a commission amount are shown only when
 * present.
 */
package com.obraren.xmaili.module.myorder.taobao.view;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.net.bean.order.MallOrderBean;

public class TaoBaoOrderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_source)
    TextView mTvSource;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_order)
    TextView mTvOrder;
    @BindView(R.id.tv_commission)
    TextView mTvCommission;
    @BindView(R.id.ll_commission)
    LinearLayout mLlCommission;
    @BindView(R.id.tv_arrive_time)
    TextView mTvArriveTime;
    @BindView(R.id.tv_tag)
    TextView mTvTag;

    public TaoBaoOrderViewHolder(View itemView) {
        super(itemView);
        // Binds before any bind call, so the view fields are set once the holder exists.
        ButterKnife.bind(this, itemView);
    }

    public static TaoBaoOrderViewHolder create(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_taobao_order_view_holder, parent, false);
        return new TaoBaoOrderViewHolder(view);
    }

    public void bind(MallOrderBean mallOrderBean, int position) {
        // A null bean changes nothing, so a recycled row keeps its previous content.
        if (mallOrderBean != null) {
            ImageLoader.loadImage(mIvImg.getContext(), mIvImg, mallOrderBean.getTkImg());
            // An empty or null source still formats, leaving only the suffix.
            mTvSource.setText(String.format("%s购物", (!TextUtils.isEmpty(mallOrderBean.getSource()) ? mallOrderBean.getSource() : "")));
            mTvTitle.setText((!TextUtils.isEmpty(mallOrderBean.getTkTitle()) ? mallOrderBean.getTkTitle() : "成功跟单 等待确认收货后发放奖励"));
            // %s prints "null" when the order id is null.
            mTvOrder.setText(String.format("订单号:%s", mallOrderBean.getOrderId()));
            mTvStatus.setText(getStatusText(mallOrderBean.getRebateStatus()));
            mTvArriveTime.setText(getTimeText(mallOrderBean));
            String communityActivityTag = mallOrderBean.getCommunityActivityTag();
            // Hidden first because holders are recycled; it shows again only when one of the two
            // keywords matches.
            mTvTag.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(communityActivityTag)) {
                if (communityActivityTag.contains("新人专属")) {
                    mTvTag.setText(communityActivityTag);
                    mTvTag.setTextColor(Color.parseColor("#FF4600"));
                    mTvTag.setBackgroundResource(R.drawable.wallet_tag_red_bg);
                    mTvTag.setVisibility(View.VISIBLE);
                }
                // Checked after the first keyword, so a tag containing both gets this second
                // style.
                if (communityActivityTag.contains("抢购活动")) {
                    mTvTag.setText(communityActivityTag);
                    mTvTag.setTextColor(Color.parseColor("#fd862a"));
                    mTvTag.setBackgroundResource(R.drawable.wallet_tag_yellow_bg);
                    mTvTag.setVisibility(View.VISIBLE);
                }
            }

            if (mallOrderBean.getCommission() > 0) {
                // %d needs an integral commission; e.g. 50 is shown as the number 50 in colour
                // inside the label.
                mTvCommission.setText(Html.fromHtml(String.format("奖励<font color='#FF5A4C'>%d</font>集分宝", mallOrderBean.getCommission())));
            } else {
                mTvCommission.setText("集分宝奖励");
            }

            if (mallOrderBean.getRebateStatus() == 2) {
                // Greyed only for status 2; every other status gets normal colours.
                setTextColors(true);
            } else {
                setTextColors(false);
            }
        }
    }

    /**
     * Sets all six text colours on every call, so a recycled row never keeps grey from an invalid
     * order; mTvTag is left alone.
     */
    private void setTextColors(boolean isInvaild) {
        if (!isInvaild) {
            mTvSource.setTextColor(Color.parseColor("#333333"));
            mTvTitle.setTextColor(Color.parseColor("#434343"));
            mTvCommission.setTextColor(Color.parseColor("#434343"));
            mTvOrder.setTextColor(Color.parseColor("#909090"));
            mTvStatus.setTextColor(Color.parseColor("#333333"));
            mTvArriveTime.setTextColor(Color.parseColor("#909090"));
        } else {
            int color = Color.parseColor("#ABABAB");
            mTvSource.setTextColor(color);
            mTvTitle.setTextColor(color);
            mTvCommission.setTextColor(color);
            mTvOrder.setTextColor(color);
            mTvStatus.setTextColor(color);
            mTvArriveTime.setTextColor(color);
        }
    }

    private String getTimeText(MallOrderBean mallOrderBean) {
        // Status 1 uses arrive time, others create time; the chosen string must be non-null, and
        // each dash becomes a slash, e.g. a-b-c to a/b/c.
        return mallOrderBean.getRebateStatus() == 1 ? mallOrderBean.getArriveTime().replace("-", "/") : mallOrderBean.getCreateTime().replace("-", "/");
    }

    private String getStatusText(int status) {
        // Any status but 1 or 2, including 0 or unknown codes, gets the pending label.
        return status == 1 ? "发放成功" : status == 2 ? "订单失效 奖励取消" : "待发放";
    }
}
