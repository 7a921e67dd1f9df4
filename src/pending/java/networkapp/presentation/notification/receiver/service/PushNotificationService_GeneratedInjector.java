/*
 * Injection entry point the service component is cast to, called once from onCreate.
 */
package networkapp.presentation.notification.receiver.service;

public interface PushNotificationService_GeneratedInjector {
  void injectPushNotificationService(PushNotificationService pushNotificationService);
}
