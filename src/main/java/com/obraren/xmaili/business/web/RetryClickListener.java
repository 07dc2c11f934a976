/*
 * Retry listener for the status view: each click reruns the activity's loadPage, and a finally
 * block reports the click to the tracking aspect even when loading throws.
 */
package com.obraren.xmaili.business.web;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RetryClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;

    static{initJoinPoints();}

    private static void initJoinPoints() {
        Factory factory = new Factory( "CommonWebViewActivity.java", RetryClickListener.class );
        // Built once per class, so each click only makes a per-call join point from it.
        onClickJoinPoint = factory.makeSJP( "method-execution", factory.makeMethodSig( "1", "onClick", "", "android.view.View", "", "", "void" ), 389 );
    }

    @Override
    public void onClick( View v ) {
        try {
            JoinPoint joinPoint = Factory.makeJP( onClickJoinPoint, this, this, v );
            try {
                activity.loadPage();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP( joinPoint );
            }
        } catch ( Throwable thrown ) {
            // rethrow lets any Throwable escape onClick's signature unchanged after the finally
            // block has reported the click.
            throw rethrow( thrown );
        }
    }

    RetryClickListener( final CommonWebViewActivity activity ) {
        this.activity = activity;
    }

    final CommonWebViewActivity activity;

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow( Throwable thrown ) throws T {
        throw (T) thrown;
    }
}
