/*
 * Declares the one call the Hilt service base uses to inject members into PushNotificationService.
 */
package networkapp.presentation.notification.service;

public interface PushNotificationService_GeneratedInjector {
  void injectPushNotificationService(PushNotificationService pushNotificationService);
}
