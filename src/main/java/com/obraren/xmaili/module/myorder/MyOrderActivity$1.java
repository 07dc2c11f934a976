package com.obraren.xmaili.module.myorder;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Back-button listener; it holds the activity only to finish it.
 */
class MyOrderActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MyOrderActivity activity;

    static {
        initStaticParts();
    }

    /**
     * Builds the join-point description once per class and reuses it for every click.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("MyOrderActivity.java", MyOrderActivity$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.obraren.xmaili.module.myorder.MyOrderActivity$1", "android.view.View", "v", "",
                "void"), 51);
    }

    MyOrderActivity$1(MyOrderActivity myOrderActivity) {
        activity = myOrderActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            // the click is reported to the analytics aspect after it has run
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            try {
                // The finally block reports the click even when finish throws.
                activity.finish();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable undeclared$) {
            // Rethrows any Throwable unchanged, because onClick declares no checked exceptions.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked cast lets a checked exception pass through a method that declares none.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
