/*
 * Applies a MineResult to MineFragment's two entrance sections when run. The first result bean
 * fills the rights list and its title, and the second fills the authority list, its title and its
 * divider. The fragment's item lists and views are changed directly, then both adapters are
 * notified so the RecyclerViews redraw.
 */
package com.obraren.xmaili.module.mine;

import android.view.View;

import com.obraren.xmaili.business.net.bean.tab.MallEntranceItem;
import com.obraren.xmaili.module.mine.util.MallEntranceUtils;
import com.obraren.xmaili.module.mine.provider.MineResult;

import java.util.List;

class MineDataUpdater implements Runnable {
  final MineFragment fragment;

  final MineResult result;

  MineDataUpdater(MineFragment fragment, MineResult result) {
    this.fragment = fragment;
    this.result = result;
  }

  @Override
  public void run() {
    // These checks see the lists left by the previous update, before the result is applied. An
    // empty section is hidden here and shown again below only if its bean carries items.
    if (fragment.rightsItems.size() == 0) {
      fragment.mRightsTextView.setVisibility(View.GONE);
      fragment.mRightsRecyclerView.setVisibility(View.GONE);
    }

    if (fragment.authorityItems.size() == 0) {
      fragment.mAuthorityTextView.setVisibility(View.GONE);
      fragment.mAuthorityRecyclerview.setVisibility(View.GONE);
      fragment.mAuthorityLineView.setVisibility(View.GONE);
    }

    if (result != null) {
      List<MineResult.ResultBean> resultBeans = result.getResult();
      if (resultBeans != null && resultBeans.size() > 0) {
        // The list is cleared whenever a first bean exists, even one with null items; the list
        // then stays empty and keeps the visibility set above.
        fragment.rightsItems.clear();
        MineResult.ResultBean bean = resultBeans.get(0);
        if (bean.getMallEntranceItems() != null) {
          List<MallEntranceItem> items = MallEntranceUtils.attachModuleInfo(bean.getMallEntranceItems(), bean.getMallModule());
          fragment.rightsItems.addAll(items);
          // A bean with items must also carry a non-null mall module, because its title is read
          // here.
          fragment.mRightsTextView.setText(bean.getMallModule().getTitle());
          fragment.mRightsTextView.setVisibility(View.VISIBLE);
          fragment.mRightsRecyclerView.setVisibility(View.VISIBLE);
        }
      }

      // A result with exactly one bean leaves the authority list and views untouched.
      if (resultBeans != null && resultBeans.size() > 1) {
        fragment.authorityItems.clear();
        MineResult.ResultBean bean = resultBeans.get(1);
        if (bean.getMallEntranceItems() != null) {
          List<MallEntranceItem> items = MallEntranceUtils.attachModuleInfo(bean.getMallEntranceItems(), bean.getMallModule());
          fragment.authorityItems.addAll(items);
          fragment.mAuthorityTextView.setText(bean.getMallModule().getTitle());
          fragment.mAuthorityTextView.setVisibility(View.VISIBLE);
          fragment.mAuthorityRecyclerview.setVisibility(View.VISIBLE);
          fragment.mAuthorityLineView.setVisibility(View.VISIBLE);
        }
      }

      // Both adapters are notified even if only one list changed; nothing is notified when result
      // is null.
      fragment.mRightsAdapter.notifyDataSetChanged();
      fragment.mAuthorityAdapter.notifyDataSetChanged();
    }
  }
}
