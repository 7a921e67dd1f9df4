// Stand-in for com.google.firebase.remoteconfig.RemoteConfigRegistrar (Firebase Remote Config, not served here):
// registers FirebaseRemoteConfig as a Firebase component, one instance per FirebaseApp. Listed in the app's
// AndroidManifest.xml under ComponentDiscoveryService, as the library's own manifest would.
package com.google.firebase.remoteconfig;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;

public class RemoteConfigRegistrar implements ComponentRegistrar {
    @NonNull
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(
                Component.builder(FirebaseRemoteConfig.class)
                        .add(Dependency.required(Context.class))
                        .factory(container -> new FirebaseRemoteConfig(container.get(Context.class)))
                        .build());
    }
}
