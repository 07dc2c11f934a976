package com.obraren.xmaili.module.myorder.mall;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Retry listener for the status view.
 */
class MallOrderFragment$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MallOrderFragment fragment;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MallOrderFragment.java", MallOrderFragment$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.obraren.xmaili.module.myorder.mall.MallOrderFragment$1", "android.view.View",
                "v", "", "void"), 68);
    }

    MallOrderFragment$1(MallOrderFragment mallOrderFragment) {
        fragment = mallOrderFragment;
    }

    @Override
    public void onClick(View view) {
        try {
            // the click is reported to the analytics aspect after it has run
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            try {
                // presenter is null until loadData runs. A retry requests the presenter's current
                // page again and does not reset it.
                if (fragment.presenter != null) {
                    fragment.presenter.reload();
                }
            } finally {
                // The click is reported after the handler, even when the handler throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows checked exceptions unchanged, without declaring them.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
