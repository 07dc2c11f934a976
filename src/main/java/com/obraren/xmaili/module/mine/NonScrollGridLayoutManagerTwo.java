/*
 * Grid layout manager whose canScrollVertically always returns false, so its RecyclerView never
 * scrolls vertically on its own and leaves that to an enclosing container.
 */
package com.obraren.xmaili.module.mine;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

class NonScrollGridLayoutManagerTwo extends GridLayoutManager {
  final MineFragment fragment;

  NonScrollGridLayoutManagerTwo(MineFragment fragment, Context context, int spanCount) {
    super(context, spanCount);
    this.fragment = fragment;
  }

  @Override
  public boolean canScrollVertically() {
    return false;
  }
}
