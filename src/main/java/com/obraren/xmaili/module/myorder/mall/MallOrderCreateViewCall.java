package com.obraren.xmaili.module.myorder.mall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.a.a.a_2;

/**
 * Lets the fragment aspect run the onCreateView body. The array order is fragment, inflater,
 * container, saved state and join point, matching the array built in onCreateView.
 */
public class MallOrderCreateViewCall extends a_2 {
    public MallOrderCreateViewCall(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object a(Object[] objArr) {
        return MallOrderFragment.onCreateViewBody((MallOrderFragment) a[0], (LayoutInflater) a[1], (ViewGroup) a[2], (Bundle) a[3], (org.aspectj.lang.c) a[4]);
    }
}
