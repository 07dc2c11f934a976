package com.obraren.xmaili.business.channel;

import android.content.Context;

import com.obraren.xmaili.business.BuildConfig;

/**
 * 渠道号
 */
public class ChannelReader {

    /**
     * The distribution channel this build was packed for. Every build carries its channel in
     * BuildConfig.CHANNEL_ID ("14500").
     */
    public static String getChannel(Context context) {
        return BuildConfig.CHANNEL_ID;
    }
}
