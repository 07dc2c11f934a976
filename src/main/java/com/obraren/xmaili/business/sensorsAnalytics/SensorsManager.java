/*
 * Sets up the Sensors Data analytics SDK and wraps a few of its user calls. initialize must run
 * first, because it creates the shared SensorsDataAPI instance that every later no-argument
 * sharedInstance call here and in SensorsTracker relies on. It then records channel properties,
 * ties events to a device id, turns on automatic start, end, page and click tracking, sends an
 * install event and enables heat-map collection. login and setPhoneNumberOnce ignore null or empty
 * input.
 */
package com.obraren.xmaili.business.sensorsAnalytics;

import android.app.Application;
import android.text.TextUtils;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.xmaili.base.utils.DeviceUtils;
import com.obraren.xmaili.base.utils.ActivityUtils;
import com.obraren.xmaili.business.channel.ChannelReader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 神策统计集成
 */
public class SensorsManager {

    public static void initialize(Application context, boolean isDebug) {
        final String SENSOR_DATA_SERVER_URL;

        // isDebug only chooses which project the events go to; the SDK debug mode below stays
        // DEBUG_OFF in both cases.
        if (isDebug) {
            SENSOR_DATA_SERVER_URL = "http://sensors.example/sa?project=default";
        } else {
            SENSOR_DATA_SERVER_URL = "http://sensors.example/sa?project=production";
        }

        // 初始化参数获取 SensorsData 实例
        SensorsDataAPI.sharedInstance(context, SENSOR_DATA_SERVER_URL, SensorsDataAPI.DebugMode.DEBUG_OFF);

        //设置用户本地的公共属性
        try {
            // Any exception ends this block quietly. If it is thrown before
            // registerSuperProperties, the super properties are never registered, but the rest of
            // initialize still runs.
            JSONObject properties = new JSONObject();
            properties.put("b_channel", "14500");//打包来源
            properties.put("s_channel", ChannelReader.getChannel(context));//自定义渠道
            String channelName = ActivityUtils.getChannelName(context, context.getPackageName());
            properties.put("b_channel_name", channelName);//打包来源名称
            // profileSetOnce only sets profile properties the user doesn't already have, so a
            // later run with a different channel won't overwrite the first value recorded.
            SensorsDataAPI.sharedInstance().profileSetOnce(properties);

            // Unlike the profile values above, these two channel values are merged into every
            // later tracked event. The channel name goes only to the profile.
            JSONObject superProperties = new JSONObject();
            superProperties.put("b_channel", "14500");//打包来源
            superProperties.put("s_channel", ChannelReader.getChannel(context));//自定义渠道

            //注册公共属性，每次track的时候，属性会跟随数据上传
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
        }catch (Exception e) {

        }

        // Called after the instance exists. Events are tied to the device id until login supplies
        // a user id.
        SensorsDataAPI.sharedInstance().identify(DeviceUtils.getPhoneId(context));
        // Logging is switched on whatever the value of isDebug.
        SensorsDataAPI.sharedInstance().enableLog(true);
        //初始化全埋点事件
        enableAutoTrackEvents();
        trackAppInstall();

        SensorsDataAPI.sharedInstance().enableReactNativeAutoTrack();

        //开启热力图
        SensorsDataAPI.sharedInstance().enableHeatMap();
    }

    /**
     * Turns on auto-tracking of app start, app end, page views and clicks, plus fragment page
     * views. A failure is printed and initialize carries on.
     */
    private static void enableAutoTrackEvents() {
        try {
            List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_CLICK);

            SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);

            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the SDK's install event under the name "AppInstall".
     */
    private static void trackAppInstall() {
        SensorsDataAPI.sharedInstance().trackInstallation("AppInstall");
    }

    /**
     * Lets the SDK collect data from the given WebView; a null view is ignored.
     */
    public static void showX5WebView(WebView webView) {
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpX5WebView(webView, true);
        }
    }


    /**
     * 神策统计使用登录
     */
    public static void login(String userId) {
        // Null or empty ids are skipped, so events stay tied to the device id set in initialize.
        if (!TextUtils.isEmpty(userId)) {
            SensorsDataAPI.sharedInstance().login(userId);
        }
    }

    /**
     * Records the number on the user profile only if none is set yet. Empty input is ignored and
     * JSON errors are dropped.
     */
    public static void setPhoneNumberOnce(String number) {
        if (!TextUtils.isEmpty(number)) {
            try {
                JSONObject properties = new JSONObject();
                properties.put("phone_number", number);
                SensorsDataAPI.sharedInstance().profileSetOnce(properties);
            } catch (Exception e) {

            }
        }
    }

}
