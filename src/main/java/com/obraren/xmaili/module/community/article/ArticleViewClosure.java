/*
 * Around-closure for ArticleFragment.onCreateView. It holds the call's arguments and, when the
 * aspect proceeds, runs inflateArticleView with them.
 */
package com.obraren.xmaili.module.community.article;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ArticleViewClosure extends AroundClosure {


    public ArticleViewClosure(Object[] parameters) {
        super(parameters);
    }

    @Override
    public Object run(Object[] parms) {
        // Slots follow the array built in onCreateView: fragment, inflater, container, saved
        // state, join point.
        Object[] state = this.state;
        ArticleFragment fragment = (ArticleFragment) state[0];
        LayoutInflater inflater = (LayoutInflater) state[1];
        ViewGroup container = (ViewGroup) state[2];
        Bundle savedInstanceState = (Bundle) state[3];
        JoinPoint thisJoinPoint = (JoinPoint) state[4];
        return ArticleFragment.inflateArticleView(fragment, inflater, container, savedInstanceState, thisJoinPoint);
    }
}
