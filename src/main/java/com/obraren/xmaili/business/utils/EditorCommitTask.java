/*
 * Runnable that runs a blocking SharedPreferences commit, so SharedPrefs.apply can move the disk
 * write to a worker thread.
 */
package com.obraren.xmaili.business.utils;

import android.content.SharedPreferences;

final class EditorCommitTask implements Runnable {

    final SharedPreferences.Editor editor;


    EditorCommitTask(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public void run() {
        editor.commit();
    }
}
