package com.obraren.xmaili.module.setting;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.fragment.BaseNiceDialog;
import com.obraren.xmaili.business.fragment.ViewConvertListener;
import com.obraren.xmaili.business.fragment.ViewHolder2;

class BindTaobaoActivity$1 extends ViewConvertListener {
    final BindTaobaoActivity activity;

    BindTaobaoActivity$1(BindTaobaoActivity activity) {
        this.activity = activity;
    }

    /**
     * Wires both buttons of the check-Taobao dialog. Each handler keeps this dialog instance, so
     * it dismisses the dialog it was built for.
     */
    @Override
    public void convertView(ViewHolder2 holder, final BaseNiceDialog dialog) {
        holder.getView(R.id.cancel).setOnClickListener(new BindTaobaoActivity$1$1(this, dialog));
        holder.getView(R.id.ok).setOnClickListener(new BindTaobaoActivity$1$2(this, dialog));
    }
}
