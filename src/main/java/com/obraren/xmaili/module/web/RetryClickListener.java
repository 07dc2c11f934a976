/*
 * Handles the error view's retry button: reloads the fragment's page when a network is reported
 * available, otherwise shows a short toast.
 */
package com.obraren.xmaili.module.web;

import android.view.View;
import android.widget.Toast;

import com.alibaba.baichuan.trade.common.utils.network.NetworkUtils;

class RetryClickListener implements View.OnClickListener {

  final CommonWebViewFragment fragment;

  RetryClickListener(CommonWebViewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // The network check comes first, so offline taps only show the toast and leave loadFailed and
    // the error view unchanged.
    if (NetworkUtils.isNetworkAvaiable(fragment.getContext())) {
      fragment.loadPageUrl();
    } else {
      Toast.makeText(fragment.getContext(), "请检查网络", Toast.LENGTH_SHORT).show();
    }
  }
}
