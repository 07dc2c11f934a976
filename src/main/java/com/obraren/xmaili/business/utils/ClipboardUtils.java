/*
 * Writes and reads plain text on the system clipboard through ClipboardManager. When the service
 * is unavailable, the setter does nothing and the getter returns an empty string.
 */
package com.obraren.xmaili.business.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    public static void setClipboardText(Context context, CharSequence label, CharSequence text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText(label, text));
        }
    }

    public static CharSequence getClipboardText(Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager == null) {
            return "";
        }
        //返回复制数据
        ClipData clipData = clipboardManager.getPrimaryClip();

        // An absent or empty clip gives an empty string. Only the first item is read, and its
        // getText can still be null when the item holds a Uri or intent instead of text.
        if (clipData == null || clipData.getItemCount() <= 0) {
            return "";
        }
        ClipData.Item item = clipData.getItemAt(0);
        return item == null ? "" : item.getText();
    }

}
