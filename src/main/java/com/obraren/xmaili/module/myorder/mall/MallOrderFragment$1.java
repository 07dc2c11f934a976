package com.obraren.xmaili.module.myorder.mall;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

/**
 * Retry listener for the status view.
 */
class MallOrderFragment$1 implements View.OnClickListener {
    private static org.aspectj.lang.c.b onClickStaticPart = null;
    final MallOrderFragment fragment;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        org.aspectj.a.b.e factory = new org.aspectj.a.b.e("MallOrderFragment.java", MallOrderFragment$1.class);
        onClickStaticPart = factory.a("method-execution",
                factory.a("1", "onClick", "com.obraren.xmaili.module.myorder.mall.MallOrderFragment$1", "android.view.View",
                "v", "", "void"), 68);
    }

    MallOrderFragment$1(MallOrderFragment mallOrderFragment) {
        fragment = mallOrderFragment;
    }

    @Override
    public void onClick(View view) {
        try {
            // the click is reported to the analytics aspect after it has run
            org.aspectj.lang.c joinPoint = org.aspectj.a.b.e.a(onClickStaticPart, this, this, view);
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
