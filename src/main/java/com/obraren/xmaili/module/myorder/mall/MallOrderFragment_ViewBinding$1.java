package com.obraren.xmaili.module.myorder.mall;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes debounced clicks on the no-data button on to the fragment's OnClick.
 */
class MallOrderFragment_ViewBinding$1 extends DebouncingOnClickListener {
    final MallOrderFragment_ViewBinding binding;
    final MallOrderFragment fragment;

    MallOrderFragment_ViewBinding$1(MallOrderFragment_ViewBinding mallOrderFragment_ViewBinding, MallOrderFragment mallOrderFragment) {
        super();
        binding = mallOrderFragment_ViewBinding;
        fragment = mallOrderFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.OnClick(view);
    }
}
