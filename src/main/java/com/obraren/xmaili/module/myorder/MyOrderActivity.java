/*
 * Hosts a two-page order screen made of a ViewPager holding two order fragments and a TabLayout
 * whose tabs get custom label views. initViews wires the back button, builds the adapter, attaches
 * the tabs, swaps each tab's view for a CommonTabItemView and then jumps to the page given by
 * subTabId, which ARouter injects from the intent. Tab highlight changes are delegated to
 * OrderTabListener. The back click finishes the activity and is then reported to the analytics
 * aspect.
 */
package com.obraren.xmaili.module.myorder;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.business.fragment.BaseFragment;
import com.obraren.xmaili.business.view.SuperCommonActionbar;
import com.obraren.xmaili.module.common.view.CommonTabItemView;
import com.obraren.xmaili.module.community.community.adapter.CommunityPagerAdapter;
import com.obraren.xmaili.module.myorder.mall.MallOrderFragment;
import com.obraren.xmaili.module.myorder.taobao.TaobaoOrderFragment;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/order/OrderPage")
public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    SuperCommonActionbar mTitleBar;

    @BindView(R.id.viewpager_order)
    ViewPager mViewPager;

    @BindView(R.id.tablayout_order)
    TabLayout mTabLayout;

    /**
     * Page index to open at start, 0 when the extra is absent; ViewPager clamps values outside
     * 0..1 to the nearest page.
     */
    @Autowired(name = "subTabId")
    int subTabId;

    private CommunityPagerAdapter pagerAdapter;
    private ArrayList<BaseFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initViews() {
        mTitleBar.getBackLayout().setOnClickListener(new BackClickListener(this));

        pagerAdapter = new CommunityPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // The tabs are attached before the fragments are set, and the loop below reads tabs by
        // index, so it relies on the tab list already having one tab per page.
        mTabLayout.setupWithViewPager(mViewPager);
        pagerAdapter.setFragments(createFragments());
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            // Index 0 gets the first label and every other index gets the second, so a third page
            // would reuse the second label.
            CommonTabItemView tabItemView = i == 0 ? createTabView("淘宝订单") : createTabView("商城订单");
            // The first tab is highlighted by hand because the selection listener is only added
            // after this loop and is not told about the initial tab.
            if (i == 0) tabItemView.showSelected();
            tab.setCustomView(tabItemView);
        }
        // Added before setCurrentItem so that the jump below updates the highlight through the
        // listener.
        mTabLayout.addOnTabSelectedListener(new OrderTabListener(this));
        // With subTabId 1 the pager moves to the second page, the TabLayout selects tab 1, and
        // OrderTabListener unhighlights tab 0 and highlights tab 1.
        mViewPager.setCurrentItem(subTabId);
    }

    /**
     * Builds a new list on each call and keeps it in fragments; the order here sets the tab order
     * and what each subTabId value opens.
     */
    public List<BaseFragment> createFragments() {
        fragments = new ArrayList<>();
        fragments.add(new TaobaoOrderFragment());
        fragments.add(new MallOrderFragment());
        return fragments;
    }

    public CommonTabItemView createTabView(String item) {
        CommonTabItemView tabItemView = new CommonTabItemView(getApplicationContext());
        tabItemView.setTabText(item);
        return tabItemView;
    }

    /**
     * Holds the activity explicitly. finish() runs first and the analytics aspect is told in the
     * finally block, so the report still happens if finishing throws.
     */
    static class BackClickListener implements View.OnClickListener {
        /**
         * Join point description for onClick, built once when the class is initialised and reused
         * for every click.
         */
        private static JoinPoint.StaticPart onClickStaticPart = null;
        final MyOrderActivity activity;

        static {
            initStaticParts();
        }

        private static void initStaticParts() {
            Factory factory = new Factory("MyOrderActivity.java", BackClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.obraren.xmaili.module.myorder.MyOrderActivity$BackClickListener", "android.view.View", "v", "",
                    "void"), 51);
        }

        BackClickListener(MyOrderActivity myOrderActivity) {
            activity = myOrderActivity;
        }

        @Override
        public void onClick(View view) {
            try {
                // the click is reported to the analytics aspect after it has run
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
                try {
                    activity.finish();
                } finally {
                    ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
                }
            } catch (Throwable undeclared$) {
                // Any throwable, checked or not, leaves unchanged through rethrow$.
                throw rethrow$(undeclared$);
            }
        }

        /**
         * The unchecked cast to T is erased, so a checked throwable escapes a method that declares
         * none; the RuntimeException return type only lets callers write throw.
         */
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
