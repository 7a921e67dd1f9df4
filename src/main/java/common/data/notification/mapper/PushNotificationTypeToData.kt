package common.data.notification.mapper

import common.domain.notification.model.PushNotificationType
import fr.evlevel.android.fbxosapi.api.entity.NotificationTarget

/**
 * Maps the four domain Box types to EvlevelOS subscriptions. Any other type throws
 * IllegalArgumentException, so callers must pass only these.
 */
class PushNotificationTypeToData : (PushNotificationType) -> NotificationTarget.Subscription {
    override fun invoke(type: PushNotificationType) = when (type) {
        PushNotificationType.Box.DownloadComplete -> NotificationTarget.Subscription.downloader
        PushNotificationType.Box.BoxState -> NotificationTarget.Subscription.box_state
        PushNotificationType.Box.PasswordReset -> NotificationTarget.Subscription.password_change
        PushNotificationType.Box.LanHost -> NotificationTarget.Subscription.lan_host
        else -> throw IllegalArgumentException("Unsupported notification type $type")
    }
}
