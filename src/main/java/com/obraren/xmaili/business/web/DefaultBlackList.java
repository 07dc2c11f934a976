package com.obraren.xmaili.business.web;

import java.util.ArrayList;

/**
 * The list starts with exactly one URI entry, added in its constructor.
 */
final class DefaultBlackList extends ArrayList<String> {
    DefaultBlackList() {
        add("hap://app/com.VIP.VIPQuickAPP");
    }
}
