/*
 * Turns a received push notification into a posted Android notification plus a per-box group
 * summary. The push is first mapped to a display model by the mapper for its type. That model
 * fills a notification whose tap, and optional action button, open the start destination with a
 * DeepLink argument. The notification is posted under a tag built from type and box and under the
 * push id. A summary sharing the box's group key is then posted or replaced, so pushes from one
 * box are bundled.
 */
package networkapp.presentation.notification.receiver.ui

import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavDeepLinkBuilder
import fr.evlevel.network.R
import networkapp.presentation.notification.receiver.mapper.NewDevicePushNotificationToUi
import networkapp.presentation.notification.receiver.mapper.PasswordChangePushNotificationToUi
import networkapp.presentation.notification.receiver.model.PushNotification
import networkapp.presentation.notification.receiver.model.PushNotificationUi
import networkapp.presentation.start.router.model.DeepLink
import networkapp.presentation.start.splash.ui.StartFragmentArgs

class NotificationDisplayManager(
    private val context: Context
) {

    private val notificationManager = NotificationManagerCompat.from(context)

    /** Show push notifications as standard android notifications. */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    fun showNotification(notification: PushNotification) {
        // When the user has turned notifications off, nothing is posted, not even the group
        // summary.
        if (!notificationManager.areNotificationsEnabled()) return

        // The tag joins the type and the boxId, e.g. a NewDevice for box "b1" gets
        // "x-NotificationDisplayManager-new-device-b1". Android keys a notification by tag and id
        // together, so a repeated id for the same type and box replaces the earlier one.
        val tagNotification = when (notification) {
            is PushNotification.NewDevice -> "x-NotificationDisplayManager-new-device"
            is PushNotification.PasswordChange -> "x-NotificationDisplayManager-password-change"
        } + "-${notification.boxId}"

        val idNotification = notification.id

        val notificationUi: PushNotificationUi = when (notification) {
            is PushNotification.NewDevice -> NewDevicePushNotificationToUi(context)(notification)
            is PushNotification.PasswordChange -> PasswordChangePushNotificationToUi(context)(notification)
        }

        NotificationCompat.Builder(context, notification.channelId).apply {
            setSubText(notificationUi.subText)
            setContentTitle(notificationUi.title)
            setContentText(notificationUi.message)
            setSmallIcon(R.drawable.ic_logo_notif)
            color = Color.WHITE
            // The group key is the raw boxId, which is the same key the summary below uses, so the
            // two are bundled together.
            setGroup(notification.boxId)
            setAutoCancel(true)

            NotificationCompat.BigTextStyle().let {
                it.bigText(notificationUi.message)
                setStyle(it)
            }

            // A tap opens box home for a password change and device details for a new device. A
            // missing LAN interface is passed as an empty string.
            val deeplink = when (notification) {
                is PushNotification.PasswordChange ->
                    DeepLink.Home(notification.boxId)
                is PushNotification.NewDevice ->
                    DeepLink.DeviceDetails(notification.boxId, notification.deviceId, notification.lanInterface ?: "")
            }
            // The request code is the hash of "content-<id>", while the action uses "action-<id>".
            // The two PendingIntents of one notification thus normally get different request codes
            // and do not replace each other.
            setContentIntent(
                NavDeepLinkBuilder(context).run {
                    setGraph(R.navigation.navigation_main)
                    // Every tap goes through nav_start, with the chosen DeepLink carried in
                    // StartFragmentArgs.
                    setDestination(R.id.nav_start)
                    setArguments(StartFragmentArgs(deeplink).toBundle())
                    createTaskStackBuilder()
                }.getPendingIntent("content-${notification.id}".hashCode(), PendingIntent.FLAG_IMMUTABLE)
            )

            // The button is added only when the mapper supplied an action. For a password change
            // its destination is null.
            notificationUi.action?.let { action ->
                val destination = when (notification) {
                    is PushNotification.PasswordChange -> null
                    is PushNotification.NewDevice -> DeepLink.DeviceEdit(
                        notification.boxId,
                        notification.deviceId,
                        notification.lanInterface ?: ""
                    )
                }

                val pendingIntent = NavDeepLinkBuilder(context).run {
                    setGraph(R.navigation.navigation_main)
                    setDestination(R.id.nav_start)
                    setArguments(StartFragmentArgs(destination).toBundle())
                    createTaskStackBuilder()
                }.getPendingIntent("action-${notification.id}".hashCode(), PendingIntent.FLAG_IMMUTABLE)

                addAction(
                    R.drawable.ic_edit,
                    action.text,
                    pendingIntent
                )
            }
        }.also {
            notificationManager.notify(tagNotification, idNotification, it.build())
        }

        val groupTag = "x-NotificationDisplayManager-group-${notification.boxId}"

        // Only the subText of this second mapping is used, as the summary's subtext.
        val groupSummary = when (notification) {
            is PushNotification.NewDevice -> NewDevicePushNotificationToUi(context)(notification)
            is PushNotification.PasswordChange -> PasswordChangePushNotificationToUi(context)(notification)
        }

        NotificationCompat.Builder(context, notification.channelId).apply {
            setSubText(groupSummary.subText)
            setSmallIcon(R.drawable.ic_logo_notif)
            color = Color.WHITE
            setGroup(notification.boxId)
            setGroupSummary(true)
        }.also {
            // Fixed id -1 with a per-box tag means each new push replaces the earlier
            // summary instead of adding another.
            notificationManager.notify(groupTag, -1, it.build())
        }
    }
}
