package com.obraren.xmaili.business.utils;

import java.net.URLDecoder;

/**
 * Reads JSON parameters that callers put URL-encoded into a route URI (for example
 * ApkUpdateTipDialogActivity.openDialogRoute encodes with URLEncoder, so spaces arrive as '+').
 */
public class ParamCodec {

    /**
     * URL-decodes one parameter value as UTF-8. A '%' not followed by two hex digits is kept as a
     * literal '%'. Null, or text that still cannot be decoded, is returned unchanged.
     */
    public static String decode(String param) {
        if (param == null) {
            return null;
        }
        try {
            return URLDecoder.decode(param.replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return param;
        }
    }
}
