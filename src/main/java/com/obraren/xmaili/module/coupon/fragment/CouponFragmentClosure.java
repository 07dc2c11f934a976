/*
 * Wraps the arguments of an AspectJ around-advice join point so that the advice can resume the
 * coupon fragment's view inflation.
 */
package com.obraren.xmaili.module.coupon.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.c;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponFragmentClosure extends AroundClosure {
    public CouponFragmentClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Each captured value is cast by index: fragment, inflater, container and saved-state
        // bundle come first, then the fifth is passed on; a mismatched type throws
        // ClassCastException.
        Object[] state = this.a;
        return CouponFragment.inflateView((CouponFragment) state[0],(LayoutInflater) state[1],(ViewGroup) state[2],(Bundle)state[3],(c)state[4]);

    }
}
