/*
 * Runs a vertical marquee ticker for a mall module. When the module has no items, it fills 20
 * generated lines. Otherwise it shows one line per entrance item, using the item's title as text
 * and its id as the timestamp. HomeBroadcastPositionListener copies the marquee's current position
 * into index, and the row's click handler uses it to pick the entrance item to report.
 */
package com.obraren.xmaili.module.home.holder;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.net.bean.tab.MallEntranceItem;
import com.obraren.xmaili.business.net.bean.tab.MallModuleBean;
import com.obraren.xmaili.module.home.tracking.ClickTracker;
import com.obraren.xmaili.module.home.view.MarqueeTextSwitcher;

import java.util.ArrayList;
import java.util.List;

public class HomeBroadcastHolder extends RecyclerView.ViewHolder {

    MarqueeTextSwitcher switcher;
    MallModuleBean module;
    /**
     * Picked uniformly by index; 189 and 170 are listed twice, so they come up more often.
     */
    private String[] numberPrefixes = new String[]{
            "135", "137", "138", "134", "139",
            "158", "159", "188", "189", "183",
            "182", "136", "157", "186", "187",
            "170", "155", "156", "130", "131",
            "166", "198", "189", "180", "191",
            "199", "133", "153", "170", "171", "181"
    };

    private String[] rewardTypes = new String[]{
            "社群奖励", "团队奖励", "推广奖励", "跨界奖励"
    };

    private ImageView icon;
    /**
     * Position of the line now shown, written by the marquee's position listener.
     */
    int index = 0;

    public HomeBroadcastHolder(View view) {
        super(view);
        switcher = view.findViewById(R.id.text_switcher);
        switcher.setPositionListener(new HomeBroadcastPositionListener(this));
        icon = view.findViewById(R.id.title_img);
    }

    public void bindData(MallModuleBean bean) {
        module = bean;
        List<MarqueeTextSwitcher.MarqueeItem> list = new ArrayList<>();
        if (module.isItemEmpty()) {
            for (int i = 0; i < 20; i++) {
                MarqueeTextSwitcher.MarqueeItem item = new MarqueeTextSwitcher.MarqueeItem();
                item.setText(buildRewardText());
                // Generated lines get timestamps 0 to 19 in order.
                item.setTimestamp((long) i);
                item.setColor(0xFF222222);
                list.add(item);
            }
        } else {
            for (MallEntranceItem entranceItem : module.getMallEntranceItems()) {
                MarqueeTextSwitcher.MarqueeItem item = new MarqueeTextSwitcher.MarqueeItem();
                item.setText(entranceItem.getTitle());
                item.setTimestamp((long) entranceItem.getId());
                item.setColor(0xFF222222);
                list.add(item);
            }
        }
        switcher.setItems(list);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For generated lines the module has no matching entrance item, so the size check
                // stops any tracking call.
                if (switcher.getItems() != null && switcher.getItems().size() > 0) {
                    if (module != null
                            && module.getMallEntranceItems() != null
                            && module.getMallEntranceItems().size() > index) {
                        ClickTracker.trackEntryClick(v.getContext(), module, module.getMallEntranceItems().get(index));
                    }
                }
            }
        });
    }

    private CharSequence buildRewardText() {
        StringBuffer buffer = new StringBuffer("恭喜");
        // length * random() lies in [0, length), so the truncated index is always in bounds.
        buffer.append(numberPrefixes[(int) (numberPrefixes.length * Math.random())]);
        buffer.append("****");
        // (int)(8999 * r) ranges over 0 to 8998, so the appended number is 1000 to 9998.
        buffer.append((int) (8999 * Math.random()) + 1000);
        buffer.append("获得");
        buffer.append(rewardTypes[(int) (rewardTypes.length * Math.random())]);
        // start and end bracket only the amount digits, so the red span colours just that number.
        int start = buffer.length();
        // Appends a number from 100 to 899.
        buffer.append((int) (100 + 800 * Math.random()));
        int end = buffer.length();
        buffer.append("集分宝");
        SpannableString spannable = new SpannableString(buffer);
        spannable.setSpan(new ForegroundColorSpan(0xFFFF4D4D), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
