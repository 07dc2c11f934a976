package com.obraren.xmaili.module.setting;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.fragment.BaseNiceDialog;
import com.obraren.xmaili.business.fragment.ViewConvertListener;
import com.obraren.xmaili.business.fragment.ViewHolder2;

/**
 * Fills in the bottom avatar dialog. Each of its three button handlers gets the dialog so it can
 * dismiss it after acting.
 */
class UserInfoActivity$2 extends ViewConvertListener {
    final UserInfoActivity activity;

    UserInfoActivity$2(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void convertView(ViewHolder2 viewHolder, final BaseNiceDialog dialog) {
        viewHolder.getView(R.id.tv_take_photo).setOnClickListener(new UserInfoActivity$2$1(this, dialog));

        viewHolder.getView(R.id.tv_select_photo).setOnClickListener(new UserInfoActivity$2$2(this, dialog));

        viewHolder.getView(R.id.tv_cancel).setOnClickListener(new UserInfoActivity$2$3(this, dialog));
    }
}
