/*
 * Carries the arguments of HighRewardFragment.inflateView for an AspectJ around advice. run
 * ignores its parameter, casts the five captured state slots in order (fragment, inflater,
 * container, bundle, join point) and calls inflateView with them.
 */
package com.obraren.xmaili.module.wallet.highreward;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HighRewardFragmentArgsBinder extends AroundClosure{
    public HighRewardFragmentArgsBinder(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        return HighRewardFragment.inflateView((HighRewardFragment)state[0],(LayoutInflater)state[1],(ViewGroup)state[2],(Bundle)state[3],(JoinPoint)state[4]);
    }
}
