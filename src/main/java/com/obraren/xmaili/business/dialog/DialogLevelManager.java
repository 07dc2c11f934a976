/*
 * Keeps a map from dialog level numbers to a pending flag. showNextDialog posts an EventBus
 * DialogLevelEvent for the smallest level whose flag is true. registerLevel adds unknown levels as
 * pending, and setLevelShown overwrites a flag. One shared instance is created lazily with
 * double-checked locking, though the constructor is also public.
 */
package com.obraren.xmaili.business.dialog;

import android.content.Context;
import android.util.Log;

import com.obraren.xmaili.business.config.DebugConfig;
import com.obraren.xmaili.business.c.DialogLevelEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class DialogLevelManager {
    /**
     * A value of true means the level is still waiting to be shown. false takes it out of the
     * selection in showNextDialog.
     */
    private HashMap<Integer, Boolean> levelShownMap = new HashMap<>();

    private Context context;

    private volatile boolean enabled = true;

    private static volatile DialogLevelManager instance;

    public DialogLevelManager(Context context) {
        // Only the application context is kept, so the singleton does not hold on to an Activity.
        this.context = context != null ? context.getApplicationContext() : null;
    }

    /**
     * The context only matters on the first call. Later calls return the existing instance and
     * ignore their argument.
     */
    public static DialogLevelManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DialogLevelManager.class) {
                if (instance == null) {
                    instance = new DialogLevelManager(context);
                }
            }
        }
        return instance;
    }

    // Posts an event for the lowest level still marked as pending.
    public void showNextDialog() {
        if (levelShownMap != null) {
            // Levels are walked in ascending numeric order. At most one level is posted per call.
            for (Map.Entry<Integer, Boolean> entry : new TreeMap<>(levelShownMap).entrySet()) {
                // Example: for {3=true, 1=false, 2=true}, the TreeMap visits 1, 2, 3, skips 1 and
                // posts level 2.
                if (entry.getValue()) {
                    if (DebugConfig.isDebug()) {
                        Log.e("LevelDialogMap", entry.getKey() + " show");
                    }
                    postLevelEvent(entry.getKey());
                    break;
                }
            }
        }
    }

    public void setLevelShown(int level, boolean shown) {
        if (levelShownMap != null) {
            // put overwrites the current flag and also adds a level that was never registered.
            levelShownMap.put(level, shown);
        }
    }

    public void registerLevel(int level) {
        if (levelShownMap != null) {
            // A level already present keeps its flag, so registering it again does not make a
            // level set to false pending again.
            if (levelShownMap.get(level) == null) {
                levelShownMap.put(level, true);
                // The map is swapped for a copy after each new registration. The copy holds the
                // same entries.
                levelShownMap = copyMap(levelShownMap);
            }
        }
    }

    // Returns a fresh copy of the map; null or empty maps are returned as they are.
    private HashMap<Integer, Boolean> copyMap(HashMap<Integer, Boolean> Map) {
        if (Map == null || Map.size() == 0) return Map;
        HashMap<Integer, Boolean> newMap = new HashMap<>();
        for (Integer key : Map.keySet()) {
            Boolean value = Map.get(key);
            newMap.put(key, value);
        }
        return newMap;
    }

    public void postLevelEvent(int level) {
        // The level is only broadcast on the default EventBus. Subscribers to DialogLevelEvent
        // decide what to show.
        EventBus.getDefault().post(new DialogLevelEvent(level));
    }

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public synchronized boolean isEnabled() {
        return enabled;
    }
}
