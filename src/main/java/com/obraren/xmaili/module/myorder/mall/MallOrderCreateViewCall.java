/*
 * Closure that the fragment aspect calls to run MallOrderFragment's real onCreateView work. It
 * unpacks its stored state in the order fragment, inflater, container, saved state, join point,
 * and ignores the array passed to run.
 */
package com.obraren.xmaili.module.myorder.mall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MallOrderCreateViewCall extends AroundClosure {
    public MallOrderCreateViewCall(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        return MallOrderFragment.onCreateViewBody((MallOrderFragment) state[0], (LayoutInflater) state[1], (ViewGroup) state[2], (Bundle) state[3], (JoinPoint) state[4]);
    }
}
