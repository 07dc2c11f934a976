/*
 * Hosts CommunityFragment for the "/news/NewsPage" route. It hands the routed subTabId to the
 * fragment before adding it, and shows the fragment's back button when the activity starts before
 * any pause.
 */
package com.obraren.xmaili.module.community;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.activity.BaseActivity;

@Route(path = "/news/NewsPage" )
public class NewsCommunityActivity extends BaseActivity {
    private CommunityFragment communityFragment;

    @Autowired
    protected int subTabId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_community;
    }

    @Override
    protected void initViews() {
        communityFragment = new CommunityFragment();
        communityFragment.setSubTabId(subTabId);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, communityFragment).commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // paused is set in onPause below, so only a start that comes before any pause shows the
        // back button.
        if(!paused){
            communityFragment.showBackButton();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }
}
