// Stand-in for com.google.firebase.remoteconfig.ConfigUpdate (Firebase Remote Config, not served here): the keys
// that a real-time update changed.
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class ConfigUpdate {
    @NonNull
    public static ConfigUpdate create(@NonNull Set<String> updatedKeys) {
        Set<String> keys = Collections.unmodifiableSet(new HashSet<>(updatedKeys));
        return new ConfigUpdate() {
            @NonNull
            @Override
            public Set<String> getUpdatedKeys() {
                return keys;
            }
        };
    }

    @NonNull
    public abstract Set<String> getUpdatedKeys();
}
