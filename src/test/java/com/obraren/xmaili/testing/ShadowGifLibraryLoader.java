package com.obraren.xmaili.testing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** gif-drawable's native library is a bionic build that the JVM cannot load: loading it is skipped. */
@Implements(className = "pl.droidsonroids.gif.LibraryLoader", isInAndroidSdk = false)
public class ShadowGifLibraryLoader {
    @Implementation
    protected static void loadLibrary() {
    }
}
