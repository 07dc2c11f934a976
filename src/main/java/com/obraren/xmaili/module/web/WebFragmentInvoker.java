/*
 * Runs the woven onCreateView body of CommonWebViewFragment by unpacking a saved argument array.
 */
package com.obraren.xmaili.module.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.a.a.a_2;

/**
 * AspectJ 织入 onCreateView 时使用的闭包，state 依次为 fragment、inflater、container、savedInstanceState 和连接点
 */
public class WebFragmentInvoker extends a_2 {

    public WebFragmentInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object a(Object[] args) {
        Object[] state = this.a;
        // Elements are cast by position, so whoever fills the array must keep this order of five;
        // any other order throws ClassCastException.
        return CommonWebViewFragment.onCreateViewAroundBody((CommonWebViewFragment) state[0], (LayoutInflater) state[1], (ViewGroup) state[2],
                (Bundle) state[3], (org.aspectj.lang.c) state[4]);
    }
}
