/*
 * Keeps string settings in one private SharedPreferences file behind a lazily built, synchronized
 * singleton made from MyApplication.mContext. Each put or remove writes with apply(), so the
 * change shows in memory at once and reaches the disk later.
 */
package com.example.fox.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.fox.MyApplication;

/**
 * The app's string settings (token, user, language, first launch...), kept in one
 * SharedPreferences file. getString answers "" for a key never stored.
 */
public class PreferencesManager {
    private static final String FILE = "fox_preferences";
    private static PreferencesManager instance;
    private final SharedPreferences preferences;

    private PreferencesManager(Context context) {
        preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static synchronized PreferencesManager getInstance() {
        // The singleton is also rebuilt when mContext now returns a different SharedPreferences
        // object for the file than the one held.
        if (instance == null || instance.preferences != MyApplication.mContext
                .getSharedPreferences(FILE, Context.MODE_PRIVATE)) {
            instance = new PreferencesManager(MyApplication.mContext);
        }
        return instance;
    }

    public String getString(String key) {
        // Because the default is "", a stored empty string and a missing key read the same.
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
