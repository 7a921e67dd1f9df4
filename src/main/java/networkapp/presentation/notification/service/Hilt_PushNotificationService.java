/*
 * Injects a Firebase messaging service through Hilt. The component is built lazily on first
 * request, and onCreate injects members once before the platform's own onCreate runs.
 */
package networkapp.presentation.notification.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PushNotificationService extends FirebaseMessagingService implements GeneratedComponentManager {
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field builds only one manager even if several threads
    // ask at once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      // Injection happens before super.onCreate, so injected fields are set before the superclass
      // startup runs.
      PushNotificationService_GeneratedInjector injector = (PushNotificationService_GeneratedInjector) generatedComponent();
      injector.injectPushNotificationService((PushNotificationService) this);
    }
    super.onCreate();
  }
}
