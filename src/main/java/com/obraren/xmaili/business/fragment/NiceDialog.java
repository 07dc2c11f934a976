/*
 * Concrete dialog configured from outside: the caller sets the layout id and a ViewConvertListener
 * that binds the views, instead of writing a subclass.
 */
package com.obraren.xmaili.business.fragment;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

public class NiceDialog extends BaseNiceDialog {

    private ViewConvertListener convertListener;

    public NiceDialog(){

    }



    public static NiceDialog newInstance(){
        return new NiceDialog();
    }

    @Override
    public int getLayoutId() {
        // Returns the field itself, so setLayoutId must be called before the dialog is created.
        // After recreation, the value comes from the saved state.
        return layoutId;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        if (this.convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }

    public NiceDialog setLayoutId(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The listener is read back from the Parcelable written in onSaveInstanceState.
            convertListener = savedInstanceState.getParcelable("listener");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("listener", convertListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is cleared when the view is destroyed, so a later recreated view is not
        // bound unless setConvertListener is called again.
        convertListener = null;
    }

}
