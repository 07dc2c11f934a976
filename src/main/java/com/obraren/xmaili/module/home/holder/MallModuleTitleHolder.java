/*
 * Binds a module's title text into the section header's TextView.
 */
package com.obraren.xmaili.module.home.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.net.bean.tab.MallModuleBean;

/**
 * Section title, such as the one above the guessed products.
 */
public class MallModuleTitleHolder extends RecyclerView.ViewHolder {

    private final TextView titleTv;

    public MallModuleTitleHolder(View view) {
        super(view);
        titleTv = view.findViewById(R.id.tv_title);
    }

    public void bind(MallModuleBean module) {
        // The module and its getMallModule() must be non-null; the title is shown exactly as
        // given.
        titleTv.setText(module.getMallModule().getTitle());
    }
}
