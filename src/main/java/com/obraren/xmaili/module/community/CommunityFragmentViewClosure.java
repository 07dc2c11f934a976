/*
 * Carries the arguments of a CommunityFragment view-creation call through an AspectJ around
 * closure; when the advice proceeds, run unpacks them and calls
 * CommunityFragment.inflateCommunityView.
 */
package com.obraren.xmaili.module.community;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 社区Fragment - 加载布局视图方法切面代理
 */
public class CommunityFragmentViewClosure extends AroundClosure {


    public CommunityFragmentViewClosure(Object[] parameters) {
        super(parameters);
    }

    @Override
    public Object run(Object[] parms) {
        // The state slots are positional: fragment, inflater, container, saved state, join point.
        // A different order at construction makes these casts throw.
        Object[] state = this.state;
        CommunityFragment fragment = (CommunityFragment) state[0];
        LayoutInflater inflater = (LayoutInflater) state[1];
        ViewGroup container = (ViewGroup) state[2];
        Bundle savedInstanceState = (Bundle) state[3];
        JoinPoint thisJoinPoint = (JoinPoint) state[4];
        return CommunityFragment.inflateCommunityView(fragment, inflater, container, savedInstanceState, thisJoinPoint);
    }
}
