package com.obraren.xmaili.business.web;

import java.util.ArrayList;

/**
 * The list starts with exactly one URI entry, added in its constructor.
 */
final class WebviewUriUtils$1 extends ArrayList<String> {
    WebviewUriUtils$1() {
        add("hap://app/com.VIP.VIPQuickAPP");
    }
}
