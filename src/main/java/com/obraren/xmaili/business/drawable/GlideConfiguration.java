/*
 * Constants for the image cache: the subdirectory name that CacheManager locates, and a
 * 150,000,000-byte limit.
 */
package com.obraren.xmaili.business.drawable;

public class GlideConfiguration {

    public static final String GLIDE_CACHE_DIR = "image_cache";
    public static final int GLIDE_CACHE_SIZE = 150000000;//150M

}
