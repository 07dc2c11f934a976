/*
 * Shows a scrolling ticker of twenty randomly generated one-line messages inside a marquee text
 * switcher. Each constructor inflates the layout and then calls initView, which finds the
 * switcher, attaches a position listener that writes the current ticker position back into this
 * view, and fills the switcher once through loadItems.
 */
package com.obraren.xmaili.module.association.list.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.obraren.xmaili.R;
import com.obraren.xmaili.module.home.view.MarqueeTextSwitcher;

import java.util.ArrayList;
import java.util.List;

public class AssociationBroadcastView extends RelativeLayout {
    private Context context;
    private MarqueeTextSwitcher switcher;
    /**
     * Latest ticker position, written by BroadcastIndexListener each time the switcher reports a
     * change; it is package-visible so that listener can set it.
     */
    int index = 0;
    private String[] phonePrefixes = new String[]{"135", "137", "138", "134", "139", "158", "159", "188", "189", "183", "182", "136", "157", "186", "187", "170", "155", "156", "130", "131", "166", "198", "189", "180", "191", "199", "133", "153", "170", "171", "181"};

    public AssociationBroadcastView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public AssociationBroadcastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_association_broadcast, this);
        switcher = (MarqueeTextSwitcher) findViewById(R.id.text_switcher);

        // The listener must be attached before setItems so position reports from the first item
        // reach this view.
        switcher.setPositionListener(new BroadcastIndexListener(this));
        loadItems();
    }

    public void loadItems() {
        List<MarqueeTextSwitcher.MarqueeItem> items = new ArrayList<>();
        // Each item gets a freshly randomised message, its loop index 0 to 19 as timestamp, and
        // the same grey colour.
        for (int i = 0; i < 20; i++) {
            MarqueeTextSwitcher.MarqueeItem item = new MarqueeTextSwitcher.MarqueeItem();
            item.setStyledText(buildMessage());
            item.setTimestamp(i);
            item.setColor(Color.parseColor("#666666"));
            items.add(item);
        }
        switcher.setItems(items);
    }

    // Random phone prefix, masked middle digits and a random four-digit tail.
    private CharSequence buildMessage() {
        // The index is length times a value in [0, 1), truncated, so it stays in 0 to 30; the tail
        // is Math.random() times 8999 plus 1000, truncated, so 0.5 gives 5499 and the range is
        // 1000 to 9998.
        StringBuffer messageBuffer = new StringBuffer("恭喜");
        messageBuffer.append(phonePrefixes[(int) (phonePrefixes.length * Math.random())])
                .append("****")
                .append((int) (Math.random() * 8999 + 1000))
                .append(",10分钟前开通了社群权限");
        return messageBuffer;
    }
}
