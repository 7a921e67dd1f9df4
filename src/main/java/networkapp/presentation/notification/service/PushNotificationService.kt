/*
 * Handles each push message in a coroutine on the main dispatcher, turning its payload into a
 * typed notification and acting on it. The payload's type and box id pick a box from the box
 * repository. BOX_STATE messages are built here from their event field, while every other type is
 * built by the network use case. The resulting notification may be shown as a red debug
 * notification when a shared preference forces it, stored as password change info, shown as the
 * app's own notification, or written as the box's wake state. A token renewal only triggers a
 * subscription refresh through the same use case.
 */
package networkapp.presentation.notification.service

import android.content.Context
import android.graphics.Color
import android.util.Log

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.RemoteMessage

import common.data.notification.repository.PushNotificationRepositoryImpl
import common.domain.box.model.BoxWakeState
import common.domain.notification.model.BoxStatePushNotification
import common.domain.notification.model.PushNotification
import common.domain.notification.usecase.BoxStateNotificationUseCase
import common.domain.notification.usecase.PushNotificationUseCase
import common.presentation.notification.ui.DebugNotificationDisplayManager

import dagger.hilt.android.AndroidEntryPoint

import fr.evlevel.network.R

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import networkapp.domain.configuration.model.PasswordChangeInfo
import networkapp.domain.configuration.usecase.BoxConfigurationUseCase
import networkapp.domain.notification.model.LanHostPushNotification
import networkapp.domain.notification.model.PasswordChangePushNotification
import networkapp.domain.notification.usecase.NetworkPushNotificationUseCase
import networkapp.presentation.notification.receiver.ui.NotificationDisplayManager
import networkapp.presentation.notification.receiver.model.PushNotification as AppNotification

/**
 * Push Notification service, it receives push notifications, updates the box wake state,
 * records a password change and displays the notification in the Android system when debug display is forced
 */
@AndroidEntryPoint
class PushNotificationService : Hilt_PushNotificationService() {

    /**
     * Provides the box repository, builds every notification type except BOX_STATE, and refreshes
     * subscriptions.
     */
    @Inject
    lateinit var useCase: NetworkPushNotificationUseCase
    /**
     * Only its repository's context is used, reached through a cast, so the injected repository
     * must be a PushNotificationRepositoryImpl or every message fails with a ClassCastException.
     */
    @Inject
    lateinit var notificationUseCase: PushNotificationUseCase
    @Inject
    lateinit var boxStateUseCase: BoxStateNotificationUseCase
    @Inject
    lateinit var boxConfigurationUseCase: BoxConfigurationUseCase

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var notificationDisplayManager: DebugNotificationDisplayManager

    override fun onCreate() {
        super.onCreate()
        // Built from the application context so the manager does not hold the service itself.
        notificationDisplayManager =
            DebugNotificationDisplayManager(applicationContext)
    }

    /**
     * Start a coroutine to execute use case that handle process of notification.
     * Errors are logged by the exception handler.
     * @see onNewToken
     */
    override fun onMessageReceived(message: RemoteMessage) {
        // Catches every failure in the message coroutine, so the message is logged and dropped
        // instead of crashing the app. Failures include the IllegalArgumentException from
        // requireNotNull and valueOf on an unknown name.
        val handler = CoroutineExceptionHandler { _, throwable ->
            Log.e("PushNotificationService", "Notification Error", throwable)
        }

        MainScope()
            .launch(handler) {
                val payload = message.data

                // getOrDefault with a null default yields null for an absent key, so
                // requireNotNull throws with the whole payload in its message.
                val type = requireNotNull(payload.getOrDefault("type", null)) {
                    "Missing type in notification payload: $payload"
                }
                val boxId = requireNotNull(payload.getOrDefault("box_id", null)) {
                    "Missing box id in notification payload: $payload"
                }
                val boxRepository = useCase.boxRepository
                // The total number of known boxes travels with every notification built below.
                val boxCount = boxRepository.getBoxList().size
                val box = boxRepository.getBox(boxId)
                // valueOf matches exact constant names, so "BOX_STATE" is accepted while
                // "box_state" throws and ends the coroutine.
                val notificationType = PushNotification.Type.valueOf(type)
                val notification: PushNotification = when (notificationType) {
                    PushNotification.Type.BOX_STATE -> {
                        // Only BOX_STATE payloads need an event field; other types never read it.
                        val event = requireNotNull(payload.getOrDefault("event", null)) {
                            "Missing event in payload $payload"
                        }
                        BoxStatePushNotification(
                            box,
                            boxCount,
                            BoxStatePushNotification.Event.valueOf(event)
                        )
                    }
                    // A LanHost message naming no real host gives no notification.
                    else -> useCase.getNotificationFromBox(notificationType, box, boxCount, payload) ?: return@launch
                }

                // Opens the private "notification-preferences" file through the repository's
                // context.
                val preferences =
                    (notificationUseCase.pushNotificationRepository as PushNotificationRepositoryImpl).context
                        .getSharedPreferences("notification-preferences", Context.MODE_PRIVATE)
                preferences.getString("deviceId", null)
                // An absent key reads as false, so the debug display stays off unless the flag was
                // explicitly saved as true.
                if (preferences.getBoolean("debugForceNotificationDisplay", false)) {
                    val displayManager = notificationDisplayManager
                    val boxName = notification.box.name ?: notification.box.defaultName
                    val content = notification.toString()
                    val notificationManager = displayManager.notificationManager
                    // When the user has disabled notifications, nothing is built or posted, and
                    // the channel is not created either.
                    if (notificationManager.areNotificationsEnabled()) {
                        val channel = NotificationChannelCompat.Builder(
                            "x-DebugNotificationDisplayManager-notification_channel_id",
                            NotificationManagerCompat.IMPORTANCE_DEFAULT
                        )
                            .setName("DEBUG")
                            .build()
                        // Creating a channel that already exists with the same id does not add a
                        // second one, so repeating this call for every message is harmless.
                        notificationManager.createNotificationChannel(channel)

                        // Id derived from box name and content so identical notifications replace each other
                        val notificationId = 31 * boxName.hashCode() + content.hashCode()
                        val debugNotification = NotificationCompat.Builder(
                            displayManager.context,
                            "x-DebugNotificationDisplayManager-notification_channel_id"
                        )
                            .setContentTitle(boxName)
                            .setContentText(content)
                            .setSmallIcon(R.drawable.ic_logo_notif)
                            .setColor(Color.RED)
                            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
                            .build()
                        // The id is Int arithmetic that wraps on overflow and may be negative. A
                        // later message with the same box name and text replaces the notification
                        // posted earlier.
                        notificationManager.notify(notificationId, debugNotification)
                    }
                }

                // A password change is recorded for its box, whose next dashboard shows it as a card.
                if (notification is PasswordChangePushNotification) {
                    // The device may be null, and then the info is stored with a null id and
                    // interface; sentTime is the message's send time in milliseconds.
                    boxConfigurationUseCase.boxTemporaryRecordsRepository.setPasswordChangeInfo(
                        box.id,
                        PasswordChangeInfo(notification.device?.id, notification.device?.lanInterface, message.sentTime)
                    )
                }

                // A new device or a password change is shown as the app's own notification, which opens the box in
                // MainActivity.
                val boxName = box.name ?: box.defaultName
                // Every type other than these two maps to null, so the let block is skipped and no
                // app notification is shown.
                when (notification) {
                    is LanHostPushNotification -> AppNotification.NewDevice(
                        notification.device.id, notification.channelId, box.id, boxName,
                        notification.device.primaryName, notification.device.lanInterface
                    )
                    is PasswordChangePushNotification -> AppNotification.PasswordChange(
                        notification.device?.id, notification.channelId, box.id, boxName,
                        notification.device?.primaryName, notification.device?.lanInterface
                    )
                    else -> null
                }?.let { NotificationDisplayManager(applicationContext).showNotification(it) }

                if (notification is BoxStatePushNotification) {
                    // DETECTED maps to AWAKEN, LOST to SLEEPING and OFF to SHUT_DOWN; any other
                    // event leaves the stored wake state unchanged.
                    when (notification.event) {
                        BoxStatePushNotification.Event.BOX_DETECTED -> {
                            boxStateUseCase.wakeStateRepository.setBoxWakeState(
                                notification.box.id,
                                BoxWakeState.AWAKEN
                            )
                        }
                        BoxStatePushNotification.Event.BOX_LOST -> {
                            boxStateUseCase.wakeStateRepository.setBoxWakeState(
                                notification.box.id,
                                BoxWakeState.SLEEPING,
                            )
                        }
                        BoxStatePushNotification.Event.BOX_OFF -> {
                            boxStateUseCase.wakeStateRepository.setBoxWakeState(
                                notification.box.id,
                                BoxWakeState.SHUT_DOWN,
                            )
                        }
                        else -> Unit
                    }
                }
            }
    }

    /**
     * Start a coroutine to execute use case that handle process of support new device token for
     * notification.
     * @see onMessageReceived
     */
    override fun onNewToken(token: String) {
        // The new token is not passed on; only the use case's subscription refresh runs.
        MainScope().launch { useCase.updateNotificationSubscriptions() }
    }
}
