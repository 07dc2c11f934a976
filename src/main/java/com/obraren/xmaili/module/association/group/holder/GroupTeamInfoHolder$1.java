/*
 * Click listener for a team row that opens the team member page for the row's association id,
 * wrapped so a click-tracking aspect sees each click. Class loading builds one static join point
 * that describes onClick. Each click builds a join point from it and navigates, then in a finally
 * block hands the join point to the aspect, so tracking runs even when navigation throws.
 */
package com.obraren.xmaili.module.association.group.holder;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.obraren.xmaili.business.net.bean.association.AssociationListBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GroupTeamInfoHolder$1 implements View.OnClickListener {

    // Static join point handed to the click-tracking aspect
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * Captured at bind time; the bean decides which association the click opens.
     */
    final GroupTeamInfoHolder holder;
    final AssociationListBean.ListBean bean;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GroupTeamInfoHolder.java",
                GroupTeamInfoHolder$1.class);
        // Fixed signature of onClick: modifiers, method name, declaring class, parameter type and
        // name, and return type.
        joinPoint = factory
                .makeSJP(
                        "method-execution",
                        factory
                                .makeMethodSig("1", "onClick",
                                        "com.obraren.xmaili.module.association.group.holder.GroupTeamInfoHolder$1",
                                        "android.view.View", "v", "", "void"), 58);
    }

    GroupTeamInfoHolder$1(GroupTeamInfoHolder holder, AssociationListBean.ListBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        try {
            // Built before navigation so the finally block always has it.
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            try {
                // The id travels as the int extra "associationId".
                ARouter.getInstance().build("/team/TeamMemberPage")
                        .withInt("associationId", bean.getAssociationId())
                        .navigation();
            } finally {
                ViewOnClickListenerAspectj
                        .aspectOf().onViewClickAOP(point);
            }
        } catch (Throwable thrown) {
            // Any failure, checked or unchecked, is rethrown unchanged instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
