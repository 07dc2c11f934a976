/*
 * Gives the section-header decoration one fixed title for every position; pos and the stored
 * fragment are never read.
 */
package com.obraren.xmaili.push.fragment;

import com.obraren.xmaili.push.activity.SectionHeaderDecoration;

class MessageCenterTitle implements SectionHeaderDecoration.TitleProvider{

    final MessageCenterFragment fragment;

    MessageCenterTitle(MessageCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getTitle(int pos) {
        return "最新消息";}
}
