package com.obraren.xmaili.module.community.community.listener;

/**
 * Single callback, invoked so the implementer can set up its title.
 */
public interface CommunityListener {
    void initTitle();
}
