package com.obraren.xmaili.module.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Listener for linearlayout1. The base class drops rapid repeat clicks before doClick runs.
 */
class MineFragment_ViewBinding$6 extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;

  final MineFragment fragment;

  MineFragment_ViewBinding$6(MineFragment_ViewBinding binding, MineFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
