/*
 * Shows a share sheet for one course, opened through its route with the course passed as encoded
 * JSON. initViews decodes the JSON into a CourseInfoBean and creates the CommunityShare helper.
 * Each share button calls a different helper method, records the click and posts a COURSE_SHARED
 * event. The sheet closes without animation when sharing starts, when the activity pauses or when
 * the background layout is tapped.
 */
package com.obraren.xmaili.module.community;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.business.c.CommunityEvent;
import com.obraren.xmaili.business.net.bean.college.CourseInfoBean;
import com.obraren.xmaili.business.sensorsAnalytics.SensorsTracker;
import com.obraren.xmaili.business.utils.ParamCodec;
import com.obraren.xmaili.module.community.community.listener.CommunityListener;
import com.obraren.xmaili.module.community.community.share.CommunityShare;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/main/share/CommunityShareActivity" )
public class CommunityShareActivity extends BaseActivity  implements CommunityListener {

    /**
     * Filled by the generated injector with the value the router has already decoded once;
     * ParamCodec.decode in initViews undoes the remaining layer.
     */
    @Autowired
    String  courseParams;

    private CommunityShare shareHelper;

    private CourseInfoBean    courseInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opening with no transition matches finish, which also turns off the closing animation.
        overridePendingTransition(0,0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_share;
    }

    @Override
    protected void initViews() {
        try {
            // If decoding fails, courseInfo stays null, and the helper and every share button
            // below still receive that null.
            courseInfo = JSON.parseObject(ParamCodec.decode(courseParams), CourseInfoBean.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        shareHelper = new CommunityShare(getApplicationContext(),this);
    }

    @OnClick({R.id.fl_share_wechat,R.id.fl_share_wechat_circle,R.id.fl_share_qq_friend,R.id.fl_share_weibo,R.id.rl_share_layout,R.id.ll_share_layout_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_share_wechat_circle:
            case R.id.fl_share_wechat:
            case R.id.fl_share_qq_friend:
            case R.id.fl_share_weibo:
                if(view.getId() == R.id.fl_share_wechat){
                    shareHelper.shareCourse(this,courseInfo);
                    trackShare("微信好友");
                }
                if(view.getId() == R.id.fl_share_wechat_circle){
                    shareHelper.shareCourseToMomentsWithCallback(this,courseInfo,null);
                    trackShare("朋友圈");
                }
                if(view.getId() == R.id.fl_share_qq_friend){
                    shareHelper.shareCourseToMoments(this,courseInfo);
                    trackShare("qq");
                }
                if(view.getId() == R.id.fl_share_weibo){
                    shareHelper.shareCourseWithCallback(this,courseInfo,null);
                    trackShare("微博");
                }
                // Posted after any of the four share buttons, whatever the share's outcome, with
                // the decoded course, which may be null.
                EventBus.getDefault().post(new CommunityEvent(CommunityEvent.COURSE_SHARED, courseInfo));
                break;
            // 点击标题区域不关闭页面
            case R.id.rl_share_layout:
               finish();
                break;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Leaving for another app to share pauses this page, which closes it, so the sheet never
        // remains behind on return.
        finish();
    }

    @Override
    public void onShareStarted() {
        // Once the share has started, the page closes.
        finish();
    }


    public void trackShare(String shareType){
        SensorsTracker.trackAllClick("麦讲堂", shareType, "专题", "麦讲堂分享出口", null, null);
    }
    /**
     * Every way of closing the sheet passes through here, so none of them animates.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,0);
    }
}
