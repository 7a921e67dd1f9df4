// Stand-in for com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar (Firebase In-App Messaging, not
// served here): registers FirebaseInAppMessaging as a Firebase component, so that both
// FirebaseInAppMessaging.getInstance() and FirebaseApp.get(FirebaseInAppMessaging.class) find it. Listed in the
// app's AndroidManifest.xml under ComponentDiscoveryService, as the library's own manifest would.
package com.google.firebase.inappmessaging;

import androidx.annotation.NonNull;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class FirebaseInAppMessagingRegistrar implements ComponentRegistrar {
    @NonNull
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(
                Component.builder(FirebaseInAppMessaging.class)
                        .factory(container -> new FirebaseInAppMessaging())
                        .build());
    }
}
