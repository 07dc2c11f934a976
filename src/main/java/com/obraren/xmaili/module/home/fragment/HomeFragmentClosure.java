/*
 * Lets AspectJ around-advice resume HomeFragment's view creation. The five-slot state array given
 * to the constructor must hold, in this order, the fragment, the inflater, the parent ViewGroup,
 * the saved Bundle and the JoinPoint. run ignores its args, casts each slot and passes them to
 * HomeFragment.createView, so a different slot order fails with a ClassCastException.
 */
package com.obraren.xmaili.module.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the original view creation of HomeFragment
public class HomeFragmentClosure extends AroundClosure {
    public HomeFragmentClosure(Object[] values) {
        super(values);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return HomeFragment.createView((HomeFragment) state[0], (LayoutInflater) state[1], (ViewGroup) state[2], (Bundle) state[3], (JoinPoint) state[4]);
    }
}
