/*
 * Shows a full-screen dialog with one count, taken from the fragment arguments under
 * ARG_LIFE_INDEX_COUNT, and a close control that dismisses it. onCreateView inflates the layout
 * and keeps the count TextView. onResume then sizes the window to match its parent, with a
 * transparent background and half dimming, and writes the count. Because that happens on every
 * resume, the shown number follows the current arguments.
 */
package com.obraren.xmaili.module.mine;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obraren.xmaili.R;

public class MineLifeIndexFragment extends DialogFragment {

    public static final String ARG_LIFE_INDEX_COUNT = "life_index_count";
    private View rootView;
    private TextView countTv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root's own layout params are not applied and the
        // window size set in onResume governs.
        rootView = inflater.inflate(R.layout.dialog_life_index, null);
        rootView.findViewById(R.id.mine_life_index_close).setOnClickListener(new CloseClickListener(this));
        countTv = rootView.findViewById(R.id.tv_life_index_count);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window dialogWindow = getDialog().getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.dimAmount = 0.5f;
            // A transparent window background lets the layout's own background and the 0.5 dim
            // show through.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setAttributes(lp);
        }
        Bundle argument = getArguments();
        if (argument != null){
            // A missing key reads as 0, so "0" is shown; with no arguments bundle at all the text
            // keeps its layout default.
            int count = argument.getInt(ARG_LIFE_INDEX_COUNT, 0);
            countTv.setText(String.valueOf(count));
        }
    }

    /**
     * Static nested class that holds the fragment explicitly, so it carries no implicit outer
     * reference.
     */
    static class CloseClickListener implements View.OnClickListener {

        final MineLifeIndexFragment fragment;

        CloseClickListener(MineLifeIndexFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            this.fragment.dismiss();
        }
    }
}
