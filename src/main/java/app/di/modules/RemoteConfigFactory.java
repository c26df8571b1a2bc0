/*
 * Builds the FirebaseRemoteConfig instance registered in AppModuleConfig. It takes the default
 * instance, sets a minimum fetch interval, and installs in-app defaults made of one key whose
 * value is RemoteAdValues serialized to JSON by Gson. The settings and defaults calls are
 * asynchronous and their tasks are not awaited, so callers may receive the object before those
 * values are applied.
 */
package app.di.modules;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.obmetra.all.language.translator.easy.util.RemoteAdValues;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class RemoteConfigFactory extends Lambda<FirebaseRemoteConfig> implements Function2<Scope, DefinitionParameters, FirebaseRemoteConfig> {

    public static final RemoteConfigFactory INSTANCE = new RemoteConfigFactory();

    public RemoteConfigFactory() {
        super(2);
    }

    @Override
    public FirebaseRemoteConfig invoke(Scope receiver, DefinitionParameters parameters) {
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(receiver, "$receiver");
            throw null;
        } else if (parameters != null) {
            // FirebaseApp.getInstance throws if the default Firebase app has not been initialized,
            // so this call fails early in that case.
            FirebaseApp app = FirebaseApp.getInstance();
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(remoteConfig, "FirebaseRemoteConfig.getInstance()");
            FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
            // 3600 seconds, so fetched values are cached for at least one hour between network
            // fetches.
            builder.setMinimumFetchIntervalInSeconds(3600L);
            FirebaseRemoteConfigSettings settings = builder.build();
            Intrinsics.checkExpressionValueIsNotNull(settings, "Builder()\n              \u2026\n                .build()");
            remoteConfig.setConfigSettingsAsync(settings);
            Gson gson = new Gson();
            // The defaults are RemoteAdValues' declared values.
            RemoteAdValues adValues = new RemoteAdValues();
            StringWriter stringWriter = new StringWriter();
            try {
                // Serializes the RemoteAdValues fields into the writer; a write failure surfaces
                // as IOException and is rethrown below as Gson's unchecked JsonIOException.
                gson.toJson(adValues, RemoteAdValues.class, gson.newJsonWriter(stringWriter));
                // All ad defaults sit under the single key "rc_translator" as one JSON string, so
                // readers must parse that string rather than read separate keys.
                Map singletonMap = Collections.singletonMap("rc_translator", stringWriter.toString());
                Intrinsics.checkExpressionValueIsNotNull(singletonMap, "java.util.Collections.si…(pair.first, pair.second)");
                HashMap<String, String> hashMap = new HashMap<>();
                // Copies each entry as a String: byte arrays are decoded with the platform default
                // charset and anything else uses toString. Here the only value is already a
                // String, so the second branch applies.
                for (Map.Entry entry : (Set<Map.Entry>) singletonMap.entrySet()) {
                    Object value = entry.getValue();
                    if (value instanceof byte[]) {
                        hashMap.put((String) entry.getKey(), new String((byte[]) value));
                    } else {
                        hashMap.put((String) entry.getKey(), value.toString());
                    }
                }
                // Widens the map to Map<String, Object>, the type setDefaultsAsync accepts.
                remoteConfig.setDefaultsAsync(new HashMap<String, Object>(hashMap));
                return remoteConfig;
            } catch (IOException exception) {
                // Wraps the checked exception so it propagates from invoke without a throws
                // clause.
                throw new JsonIOException(exception);
            }
        } else {
            // A null parameters argument throws here, so the following throw is never executed.
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }
    }
}
