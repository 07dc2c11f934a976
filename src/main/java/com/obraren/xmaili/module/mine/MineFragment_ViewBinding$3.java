package com.obraren.xmaili.module.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Listener for the sign layout. The base class drops rapid repeat clicks before doClick runs.
 */
class MineFragment_ViewBinding$3 extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;

  final MineFragment fragment;

  MineFragment_ViewBinding$3(MineFragment_ViewBinding binding, MineFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
