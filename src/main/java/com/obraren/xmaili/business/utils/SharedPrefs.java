/*
 * Gives four named preference files: account, app info, private account data and cache. Each
 * factory call goes through open and gets a fresh wrapper with its own editor. Reads fall back to
 * the default when prefs is missing. commit writes on the calling thread, while apply commits on a
 * TaskRunner worker. Puts on one wrapper are not seen by commit on another wrapper of the same
 * file.
 */
package com.obraren.xmaili.business.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;

import com.obraren.xmaili.base.thread.TaskRunner;

import java.util.Map;
import java.util.Set;

/**
 * Wraps one preferences file with a single editor made in open. Put calls gather on it until
 * commit or apply writes them.
 */
public final class SharedPrefs {

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private SharedPrefs() {
    }

    /**
     * 获取账户相关的配置文件
     */
    public static SharedPrefs getAccountPrefs(Context context) {
        return open(context, "account_shared_file", Context.MODE_PRIVATE);
    }

    /**
     * 获取应用信息相关的配置文件
     */
    public static SharedPrefs getAppInfoPrefs(Context context) {
        return open(context, "app_info_shared_file", Context.MODE_PRIVATE);
    }

    /**
     * 获取账户信息文件
     */
    public static SharedPrefs getPrivatePrefs(Context context) {
        return open(context, "account_private_file", Context.MODE_PRIVATE);
    }

    /**
     * 获取缓存相关的配置文件
     */
    public static SharedPrefs getCachePrefs(Context context) {
        return open(context, "cache_shared_file", Context.MODE_PRIVATE);
    }

    /**
     * Clears only the file from getPrivatePrefs. The file from getAccountPrefs is left as is.
     */
    public static void clearAccountPrefs(Context context) {
        SharedPrefs.getPrivatePrefs(context).clear();
    }

    /**
     * Clears three of the four named files. The app info file is kept.
     */
    public static void clearAllPrefs(Context context) {
        getPrivatePrefs(context).clear();
        getAccountPrefs(context).clear();
        getCachePrefs(context).clear();
    }

    /**
     * 创建一个SharedPrefs实例
     */
    public static SharedPrefs open(Context context, String name, int mode) {
        // Returns null for a null context or if opening fails, so callers must check the result
        // before use.
        if (context != null) {
            try {
                SharedPrefs sp = new SharedPrefs();
                sp.prefs = context.getSharedPreferences(name, mode);
                sp.editor = sp.prefs.edit();
                return sp;
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * 清除所有的key
     */
    public void clear() {
        // Commits at once. Editor.clear runs before the editor's own puts, so pending puts
        // survive; for example putString("a","1") then clear() leaves only a=1 in the file.
        if (editor != null) {
            editor.clear().commit();
        } else if (prefs != null) {
            editor = prefs.edit();
            editor.clear().commit();
        }
    }

    /**
     * 移除一个key
     *
     * @param key
     */
    public void remove(String key) {
        // Uses a separate editor and commits immediately, so puts pending on the shared editor are
        // neither written nor discarded.
        prefs.edit().remove(key).commit();
    }

    /**
     * Needs prefs to be set, as remove and the listener methods do. Unlike the getters below,
     * there is no fallback.
     */
    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public boolean contains(String key) {
        // A null key or missing prefs gives false instead of throwing.
        return prefs != null && key != null && prefs.contains(key);
    }

    public boolean getBoolean(String key, boolean defVal) {
        // Each getter returns defVal when prefs is missing. A stored value of a different type
        // makes SharedPreferences throw ClassCastException.
        return prefs != null ? prefs.getBoolean(key, defVal) : defVal;
    }

    public float getFloat(String key, float defVal) {
        return prefs != null ? prefs.getFloat(key, defVal) : defVal;
    }

    public int getInt(String key, int defVal) {
        return prefs != null ? prefs.getInt(key, defVal) : defVal;
    }

    public long getLong(String key, long defVal) {
        return prefs != null ? prefs.getLong(key, defVal) : defVal;
    }

    public String getString(String key, String defVal) {
        return prefs != null ? prefs.getString(key, defVal) : defVal;
    }

    @TargetApi(11)
    public Set<String> getStringSet(String key, Set<String> defVal) {
        return prefs != null ? prefs.getStringSet(key, defVal) : defVal;
    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public void putBoolean(String key, boolean val) {
        if (editor != null) {
            editor.putBoolean(key, val);
        }
    }

    public void putInt(String key, int val) {
        if (editor != null) {
            editor.putInt(key, val);
        }
    }

    public void putFloat(String key, float val) {
        if (editor != null) {
            editor.putFloat(key, val);
        }
    }

    public void putLong(String key, long val) {
        if (editor != null) {
            editor.putLong(key, val);
        }
    }

    public void putString(String key, String val) {
        if (editor != null) {
            editor.putString(key, val);
        }
    }

    @TargetApi(11)
    public void putStringSet(String key, Set<String> val) {
        if (editor != null) {
            editor.putStringSet(key, val);
        }
    }

    public boolean commit() {
        // Returns false when there is no editor. Otherwise it returns the synchronous commit
        // result, written on the calling thread.
        return editor != null ? editor.commit() : false;
    }

    public void apply() {
        if (editor != null) {
            // Does not use Editor.apply. It runs a blocking commit on a worker, so the success
            // result is lost, and puts made on this editor before the worker runs may be written
            // too.
            commitAsync(editor);
        }
    }

    @SuppressLint("CommitPrefEdits")
    public void beginEdit() {
        // Creates an editor only if none exists. An existing editor keeps its staged puts, so this
        // does not start a fresh batch.
        if (editor == null && prefs != null) {
            editor = prefs.edit();
        }
    }

    // 在工作线程中提交
    private static void commitAsync(SharedPreferences.Editor editor) {
        EditorCommitTask commitTask = new EditorCommitTask(editor);

        TaskRunner.execute(commitTask);
    }


}
