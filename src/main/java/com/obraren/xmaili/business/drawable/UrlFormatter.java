/*
 * Adds the fixed imageView2 WebP suffix to URLs on the matched host, joined by & or ?, unless the
 * suffix is already there or the URL names a GIF.
 */
package com.obraren.xmaili.business.drawable;

public class UrlFormatter {

    public static String appendWebpFormat(String url) {
        if (url.contains("imgs.image-host.example") && !url.contains("imageView2") && !url.contains(".gif")) {
            return url + (url.contains("?") ? "&" : "?") + "imageView2/0/format/webp";
        }
        return url;
    }
}
