/*
 * Sends two requests whose results are ignored, article read and course share, through one lazily
 * created CollegeApi. Their responses and errors go to silent listeners and are discarded. It also
 * turns timestamp strings into relative labels in minutes, hours or days, and falls back to a
 * year.month.day date after a week.
 */
package com.obraren.xmaili.module.community.a;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;

import com.obraren.xmaili.business.net.api.CollegeApi;

public class CommunityApi {
    /**
     * Shared static client, created from the first Context given and reused by both request
     * methods.
     */
    public static CollegeApi requestClient;

    /**
     * A minute is 60,000 ms and each later unit is built from the one above, so a day is
     * 86,400,000 ms and a week 604,800,000 ms.
     */
    private static long MINUTE_MILLIS = 60 * 1000;
    private static long HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static long DAY_MILLIS = 24 * HOUR_MILLIS;
    private static long WEEK_MILLIS = 7 * DAY_MILLIS;

    /**
     * 请求文章阅读接口，结果忽略
     *
     * @param articleId 文章id
     */
    public static void requestTopics(int articleId, Context context) {
        if (requestClient == null) {
            requestClient = new CollegeApi(context);
        }
        // A JSONException from building the request is only printed; nothing reaches the caller.
        try {
            requestClient.getArticleRead(articleId, new SilentJsonSuccessListener(), new SilentErrorListener());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求分享接口，结果忽略
     *
     * @param shareId 分享id
     */
    public static void requestReplies(int shareId, Context context) {
        if (requestClient == null) {
            requestClient = new CollegeApi(context);
        }
        try {
            requestClient.getCourseShare(shareId, new SilentJsonSuccessListenerB(), new SilentErrorListenerB());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 时间转换
     * 时间规则
     * <p>
     * 1.小于1小时，表现形式是：n分钟前
     * 2.不小于1小时小于1天，表现是：n小时前
     * 3.不小于1天不超过一周，表现是：n天前
     * 4.超过一周，表现是：年.月.日
     * <p>
     * 未来的时间显示为1分钟前，无法解析时返回原字符串。
     *
     * @param dateStr 时间字符串，格式为yyyy-MM-dd HH:mm:ss（24小时制）
     * @return 转换后的时间描述
     */
    public static String formatRelativeTime(String dateStr) {
        String dateTimeStr = dateStr;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Parsed in the default time zone; on ParseException the original string is returned
            // unchanged.
            long dateTime = format.parse(dateStr).getTime();
            long time = System.currentTimeMillis() - dateTime;
            if (time < 0) { //未来的时间默认是1分钟前
                dateTimeStr = "1分钟前";
            } else if (time < 60 * MINUTE_MILLIS) {
                dateTimeStr = String.format("%d分钟前", (int) (time / MINUTE_MILLIS));
            } else if (HOUR_MILLIS <= time && time < DAY_MILLIS) {
                // Example: 90 minutes is 5,400,000 ms, which divided by 3,600,000 gives 1 hour.
                dateTimeStr = String.format("%d小时前", (int) (time / HOUR_MILLIS));
            } else if (DAY_MILLIS <= time && time <= WEEK_MILLIS) {
                dateTimeStr = String.format("%d天前", (int) (time / DAY_MILLIS));
            } else if (time > WEEK_MILLIS) {
                SimpleDateFormat formater = new SimpleDateFormat("yyyy.MM.dd");
                dateTimeStr = formater.format(new Date(dateTime));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateTimeStr;
    }

}
