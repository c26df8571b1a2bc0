// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig): no
// Remote Config server is reached. The values "on the server" are the ones a test sets with
// setServerValueForTest (none otherwise); fetchAndActivate fetches and activates them, as the SDK
// does, and answers whether that changed the activated values. A key reads its activated value,
// else the in-app default the app sets, else the SDK's static defaults ("" and false).
package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    /** The values the Remote Config console would hold; set only by tests. */
    private static final Map<String, String> serverValues = new HashMap<>();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Each fetch reads the server values anew: the minimum fetch interval is not applied. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return completed(null);
    }

    /** Byte-array values are read as platform-charset text, other values through toString(). */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            Object value = entry.getValue();
            values.put(entry.getKey(), value instanceof byte[] ? new String((byte[]) value) : value.toString());
        }
        synchronized (this) {
            this.defaults.clear();
            this.defaults.putAll(values);
        }
        return completed(null);
    }

    /** Fetches the server values and activates them; true when the activated values changed. */
    public Task<Boolean> fetchAndActivate() {
        Map<String, String> fetched;
        synchronized (FirebaseRemoteConfig.class) {
            fetched = new HashMap<>(serverValues);
        }
        boolean changed;
        synchronized (this) {
            changed = !activated.equals(fetched);
            activated.clear();
            activated.putAll(fetched);
        }
        return completed(changed);
    }

    public synchronized String getString(String key) {
        String value = valueOf(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public synchronized boolean getBoolean(String key) {
        String value = valueOf(key);
        if (value == null) {
            return DEFAULT_VALUE_FOR_BOOLEAN;
        }
        if (TRUE_REGEX.matcher(value).matches()) {
            return true;
        }
        if (!FALSE_REGEX.matcher(value).matches()) {
            Log.w("FirebaseRemoteConfig", "\"" + value + "\" from the config cannot be converted to a boolean.");
        }
        return false;
    }

    private String valueOf(String key) {
        String value = activated.get(key);
        return value != null ? value : defaults.get(key);
    }

    /** Tests only: puts a value "on the server"; the app sees it after its next fetchAndActivate. */
    public static synchronized void setServerValueForTest(String key, String value) {
        serverValues.put(key, value);
    }

    /** Tests only: empties the server and forgets what was activated from it. */
    public static synchronized void clearServerValuesForTest() {
        serverValues.clear();
        if (instance != null) {
            synchronized (instance) {
                instance.activated.clear();
            }
        }
    }

    private static <T> Task<T> completed(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }
}
