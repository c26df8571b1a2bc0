package app.storage.local.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's key-value store over the default shared preferences. preferences and sharedPreferences
 * are the same object.
 */
public class TinyDB {
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;

    private TinyDB(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPreferences = preferences;
    }

    // The preferences object is shared by the Context, so each TinyDB sees the same values.
    public static TinyDB getInstance(Context context) {
        return new TinyDB(context);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
