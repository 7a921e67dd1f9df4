// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config, not served here).
// Only the members the app calls. One instance per FirebaseApp (a Firebase component, see RemoteConfigRegistrar);
// values come from the defaults the app sets and from what a run publishes to LocalRemoteConfig, the stand-in's
// local "server". fetch copies the published values (throttled by the minimum fetch interval), activate makes the
// fetched values the ones getValue reads, and config-update listeners hear of each publish. No network.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.XmlRes;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;
    public static final byte[] DEFAULT_VALUE_FOR_BYTE_ARRAY = new byte[0];

    private static final String TAG = "FirebaseRemoteConfig";

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private final List<ConfigUpdateListener> updateListeners = new ArrayList<>();
    private final LocalRemoteConfig.Subscriber realtime = this::onPublished;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private LocalRemoteConfig.Template fetched;
    private long fetchedAtMillis;
    private LocalRemoteConfig.Template active;

    FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    @NonNull
    public static FirebaseRemoteConfig getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    @NonNull
    public static FirebaseRemoteConfig getInstance(@NonNull FirebaseApp app) {
        return app.get(FirebaseRemoteConfig.class);
    }

    @NonNull
    public synchronized FirebaseRemoteConfigValue getValue(@NonNull String key) {
        if (active != null && active.values.containsKey(key)) {
            return new Value(active.values.get(key), VALUE_SOURCE_REMOTE);
        }
        if (defaults.containsKey(key)) {
            return new Value(defaults.get(key), VALUE_SOURCE_DEFAULT);
        }
        return new Value("", VALUE_SOURCE_STATIC);
    }

    @NonNull
    public Task<Void> setDefaultsAsync(@XmlRes int resourceId) {
        // Parses on the calling thread and returns an already finished task, while the library
        // loads the defaults in the background.
        Map<String, String> parsed = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if (tag.equals("key")) key = parser.getText();
                    if (tag.equals("value")) value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if (parser.getName().equals("entry")) {
                        if (key != null && value != null) parsed.put(key, value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Encountered an error while parsing the defaults XML file.", e);
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(parsed);
        }
        return Tasks.forResult(null);
    }

    @NonNull
    public synchronized Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> fetch() {
        long interval;
        synchronized (this) {
            interval = settings.getMinimumFetchIntervalInSeconds();
        }
        return fetch(interval);
    }

    /** A fetch within the interval of the last one leaves the fetched values as they were (served from cache). */
    @NonNull
    public synchronized Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        // Always succeeds at once with no network; the library's fetch completes later and its
        // task can fail, for instance on a network error.
        long now = System.currentTimeMillis();
        if (fetched == null || now - fetchedAtMillis >= minimumFetchIntervalInSeconds * 1000L) {
            fetched = LocalRemoteConfig.current();
            fetchedAtMillis = now;
        }
        return Tasks.forResult(null);
    }

    /** True when the fetched values were newer than the active ones and are now active. */
    @NonNull
    public synchronized Task<Boolean> activate() {
        boolean newer = fetched != null && (active == null || fetched.version > active.version);
        if (newer) {
            active = fetched;
        }
        return Tasks.forResult(newer);
    }

    @NonNull
    public Task<Boolean> fetchAndActivate() {
        fetch();
        return activate();
    }

    @NonNull
    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(@NonNull ConfigUpdateListener listener) {
        synchronized (this) {
            updateListeners.add(listener);
        }
        LocalRemoteConfig.subscribe(realtime);
        return () -> {
            boolean last;
            synchronized (this) {
                updateListeners.remove(listener);
                last = updateListeners.isEmpty();
            }
            if (last) LocalRemoteConfig.unsubscribe(realtime);
        };
    }

    /** Real-time update: the new values are fetched (not activated) and the listeners get the changed keys. */
    private void onPublished(LocalRemoteConfig.Template template) {
        List<ConfigUpdateListener> listeners;
        Set<String> updatedKeys = new HashSet<>();
        synchronized (this) {
            fetched = template;
            fetchedAtMillis = System.currentTimeMillis();
            Map<String, String> before = active == null ? Collections.emptyMap() : active.values;
            for (String key : template.values.keySet()) {
                if (!Objects.equals(before.get(key), template.values.get(key))) updatedKeys.add(key);
            }
            for (String key : before.keySet()) {
                if (!template.values.containsKey(key)) updatedKeys.add(key);
            }
            listeners = new ArrayList<>(updateListeners);
        }
        if (updatedKeys.isEmpty()) return;
        ConfigUpdate update = ConfigUpdate.create(updatedKeys);
        // Listeners run on the publishing thread before publish() returns, and onError is never
        // called here; the library reports real-time stream failures through onError.
        for (ConfigUpdateListener listener : listeners) {
            listener.onUpdate(update);
        }
    }

    private static final class Value implements FirebaseRemoteConfigValue {
        private static final java.util.regex.Pattern TRUE = java.util.regex.Pattern.compile(
                "^(1|true|t|yes|y|on)$", java.util.regex.Pattern.CASE_INSENSITIVE);
        private static final java.util.regex.Pattern FALSE = java.util.regex.Pattern.compile(
                "^(0|false|f|no|n|off|)$", java.util.regex.Pattern.CASE_INSENSITIVE);

        private final String value;
        private final int source;

        Value(String value, int source) {
            this.value = value;
            this.source = source;
        }

        @Override
        public long asLong() {
            if (source == VALUE_SOURCE_STATIC) return 0L;
            String trimmed = value.trim();
            try {
                return Long.valueOf(trimmed);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("[Value: " + trimmed + "] cannot be converted to a long.", e);
            }
        }

        @Override
        public double asDouble() {
            if (source == VALUE_SOURCE_STATIC) return 0.0;
            String trimmed = value.trim();
            try {
                return Double.valueOf(trimmed);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("[Value: " + trimmed + "] cannot be converted to a double.", e);
            }
        }

        @NonNull
        @Override
        public String asString() {
            return value;
        }

        @NonNull
        @Override
        public byte[] asByteArray() {
            return source == VALUE_SOURCE_STATIC ? DEFAULT_VALUE_FOR_BYTE_ARRAY
                    : value.getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public boolean asBoolean() {
            if (source == VALUE_SOURCE_STATIC) return false;
            String trimmed = value.trim();
            if (TRUE.matcher(trimmed).matches()) return true;
            if (FALSE.matcher(trimmed).matches()) return false;
            throw new IllegalArgumentException("[Value: " + trimmed + "] cannot be converted to a boolean.");
        }

        @Override
        public int getSource() {
            return source;
        }
    }
}
