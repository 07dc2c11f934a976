/*
 * Renders one mall order as a list row. create inflates the row layout, the constructor binds its
 * child views, and bind fills them from a MallOrderBean. bind maps the rebate status code to a
 * label and shows the commission row only for a non-zero commission.
 */
package com.obraren.xmaili.module.myorder.mall.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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

public class MallOrderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_source)
    TextView mTvSource;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_order)
    TextView mTvOrder;
    @BindView(R.id.tv_commission)
    TextView mTvCommission;
    @BindView(R.id.ll_commission)
    LinearLayout mLlCommission;
    @BindView(R.id.tv_arrive_time)
    TextView mTvArriveTime;

    public MallOrderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static MallOrderViewHolder create(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.item_mall_order_view_holder,parent,false);
        return new MallOrderViewHolder(view);
    }

    public void bind(MallOrderBean mallOrderBean,int position){
        // A null bean leaves the row untouched, so a recycled holder keeps the previous order's
        // text and image.
        if(mallOrderBean!=null){
            ImageLoader.loadImage(mIvImg.getContext(),mIvImg,mallOrderBean.getTkImg());
            mTvSource.setText(String.format("%s购物",mallOrderBean.getSource()));
            mTvStatus.setText(rebateStatusText(mallOrderBean.getRebateStatus()));
            mTvOrder.setText(String.format("订单号:%s",mallOrderBean.getOrderId()));
            // Every hyphen in the creation time is replaced by a slash.
            mTvArriveTime.setText(mallOrderBean.getCreateTime().replace("-","/"));
            // Visibility is set in both branches because holders are recycled: a row hidden for a
            // zero commission must be shown again when it is reused for a non-zero one.
            if(mallOrderBean.getCommission()==0){
                mLlCommission.setVisibility(View.GONE);
            }else{
                mLlCommission.setVisibility(View.VISIBLE);
                // The amount sits inside a font tag so Html.fromHtml colours only the number. %d
                // requires an integral commission value.
                mTvCommission.setText(Html.fromHtml(String.format("预计返<font color='#FF5A4C'>%d</font>集分宝",mallOrderBean.getCommission())));
            }
        }
    }

    /**
     * Codes 1 and 2 have their own labels. Every other code, including 0 or negatives, falls
     * through to the tracking label.
     */
    private String rebateStatusText(int type){
        String text;
        if (type == 1) {
            text = "奖励已入账";
        } else if (type == 2) {
            text = "订单失效";
        } else {
            text = "订单跟踪中";
        }
        return text;
    }
}
