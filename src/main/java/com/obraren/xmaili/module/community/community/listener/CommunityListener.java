package com.obraren.xmaili.module.community.community.listener;

/**
 * Single callback, invoked once a multi-image share has been started.
 */
public interface CommunityListener {
    void onShareStarted();
}
