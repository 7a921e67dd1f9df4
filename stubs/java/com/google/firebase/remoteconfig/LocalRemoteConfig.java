// Part of the Firebase Remote Config stand-in (the library is not served here): the local config that takes the
// place of the Remote Config server. A run (a test, or the program's start) publishes the values with publish();
// FirebaseRemoteConfig.fetch() copies them, and instances with config-update listeners are told at once, as the
// real-time updates of the library would. Nothing else calls it; the library has no such class.
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocalRemoteConfig {
    interface Subscriber {
        void onPublished(Template template);
    }

    /** One published set of values; a higher version is newer. */
    static final class Template {
        final long version;
        final Map<String, String> values;

        Template(long version, Map<String, String> values) {
            this.version = version;
            this.values = values;
        }
    }

    private static Template current = new Template(0, Collections.emptyMap());
    private static final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    private LocalRemoteConfig() {
    }

    /** Replaces the published values with these (the whole template, as a server publish does). */
    public static void publish(@NonNull Map<String, String> values) {
        Template template;
        synchronized (LocalRemoteConfig.class) {
            template = new Template(current.version + 1, Collections.unmodifiableMap(new HashMap<>(values)));
            current = template;
        }
        for (Subscriber subscriber : subscribers) {
            subscriber.onPublished(template);
        }
    }

    static synchronized Template current() {
        return current;
    }

    static void subscribe(Subscriber subscriber) {
        if (!subscribers.contains(subscriber)) subscribers.add(subscriber);
    }

    static void unsubscribe(Subscriber subscriber) {
        subscribers.remove(subscriber);
    }
}
