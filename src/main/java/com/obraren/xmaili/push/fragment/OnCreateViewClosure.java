/*
 * Lets an AspectJ around advice proceed into the fragment's view inflation. The state array must
 * hold the fragment, inflater, container, saved state and join point at indexes zero to four, or
 * the casts in run throw ClassCastException; the args passed to run are ignored.
 */
package com.obraren.xmaili.push.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnCreateViewClosure extends AroundClosure {
    public OnCreateViewClosure (Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return MessageCenterFragment
                .inflateView(
                        (MessageCenterFragment) state[0],
                        (LayoutInflater) state[1],
                        (ViewGroup) state[2],
                        (Bundle) state[3],
                        (JoinPoint) state[4]);
    }
}
