package com.obraren.xmaili.testing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileDescriptor;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Without gif-drawable's native decoder every source reads as "not a GIF" (error 103), as a device answers for
 * non-GIF data: GifImageView then keeps the plain ImageView drawable.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    private static Exception notGif() {
        try {
            Class<?> type = Class.forName("pl.droidsonroids.gif.GifIOException");
            return (Exception) ReflectionHelpers.callStaticMethod(type, "fromCode",
                    ReflectionHelpers.ClassParameter.from(int.class, 103));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T extends Throwable> void sneaky(Throwable t) throws T {
        throw (T) t;
    }

    @Implementation
    protected static long openNativeFileDescriptor(int fd, long offset) {
        sneaky(notGif());
        return 0;
    }

    @Implementation
    protected static int extractNativeFileDescriptor(FileDescriptor fd, boolean close) {
        sneaky(notGif());
        return 0;
    }

    @Implementation
    protected static long openByteArray(byte[] bytes) {
        sneaky(notGif());
        return 0;
    }

    @Implementation
    protected static long openDirectByteBuffer(ByteBuffer buffer) {
        sneaky(notGif());
        return 0;
    }

    @Implementation
    protected static long openStream(InputStream stream) {
        sneaky(notGif());
        return 0;
    }

    @Implementation
    protected static long openFile(String path) {
        sneaky(notGif());
        return 0;
    }
}
