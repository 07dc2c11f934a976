package com.obraren.xmaili.business.web;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

class RetryClickListener implements View.OnClickListener {
    private static org.aspectj.lang.c.b onClickJoinPoint;

    static{initJoinPoints();}

    private static void initJoinPoints() {
        org.aspectj.a.b.e factory = new org.aspectj.a.b.e( "CommonWebViewActivity.java", RetryClickListener.class );
        onClickJoinPoint = factory.a( "method-execution", factory.a( "1", "onClick", "", "android.view.View", "", "", "void" ), 389 );
    }

    @Override
    public void onClick( View v ) {
        try {
            org.aspectj.lang.c joinPoint = org.aspectj.a.b.e.a( onClickJoinPoint, this, this, v );
            try {
                activity.loadPage();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP( joinPoint );
            }
        } catch ( Throwable thrown ) {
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
