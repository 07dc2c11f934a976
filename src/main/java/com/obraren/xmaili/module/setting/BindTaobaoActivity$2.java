package com.obraren.xmaili.module.setting;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.fragment.BaseNiceDialog;
import com.obraren.xmaili.business.fragment.ViewConvertListener;
import com.obraren.xmaili.business.fragment.ViewHolder2;

class BindTaobaoActivity$2 extends ViewConvertListener {
    final BindTaobaoActivity activity;

    BindTaobaoActivity$2(BindTaobaoActivity activity) {
        this.activity = activity;
    }

    /**
     * Wires the unbind-confirmation dialog's cancel and ok buttons. Both handlers share this
     * dialog instance.
     */
    @Override
    public void convertView(ViewHolder2 holder, final BaseNiceDialog dialog) {
        holder.getView(R.id.cancel).setOnClickListener(new BindTaobaoActivity$2$1(this, dialog));
        holder.getView(R.id.ok).setOnClickListener(new BindTaobaoActivity$2$2(this, dialog));
    }
}
