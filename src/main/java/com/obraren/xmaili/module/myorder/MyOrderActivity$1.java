package com.obraren.xmaili.module.myorder;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.a.b.e;
import org.aspectj.lang.c;

/**
 * Back-button listener; it holds the activity only to finish it.
 */
class MyOrderActivity$1 implements View.OnClickListener {
    private static c.b onClickStaticPart = null;
    final MyOrderActivity activity;

    static {
        initStaticParts();
    }

    /**
     * Builds the join-point description once per class and reuses it for every click.
     */
    private static void initStaticParts() {
        e factory = new e("MyOrderActivity.java", MyOrderActivity$1.class);
        onClickStaticPart = factory.a("method-execution",
                factory.a("1", "onClick", "com.obraren.xmaili.module.myorder.MyOrderActivity$1", "android.view.View", "v", "",
                "void"), 51);
    }

    MyOrderActivity$1(MyOrderActivity myOrderActivity) {
        activity = myOrderActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            // the click is reported to the analytics aspect after it has run
            c joinPoint = e.a(onClickStaticPart, this, this, view);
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
