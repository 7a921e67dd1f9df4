/*
 * Base for the Firebase push notification service that gives it a Hilt service component through a
 * lazily built ServiceComponentManager and injects the PushNotificationService subclass once, in
 * onCreate.
 */
package networkapp.presentation.notification.receiver.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PushNotificationService extends FirebaseMessagingService implements
    GeneratedComponentManager {
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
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
    // Injection runs before super.onCreate so fields are set before FirebaseMessagingService
    // starts its own creation work; the flag keeps it to one run per instance.
    if (!injected) {
      injected = true;
      ((PushNotificationService_GeneratedInjector) generatedComponent()).injectPushNotificationService(((PushNotificationService) this));
    }
    super.onCreate();
  }
}
