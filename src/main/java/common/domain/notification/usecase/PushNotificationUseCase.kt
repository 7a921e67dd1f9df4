/*
 * Manages push-notification subscriptions for each box: it reads them, merges them and pushes them
 * to the box and its notification service. A subclass supplies the notifications that do not
 * depend on the box, and `availableNotifications` fixes the set of keys in every map that is built
 * here. Reads start at `getNotificationConfiguration`. Changes go through `setSubscriptions`,
 * which decides between deleting the device's target and registering a new one with a messaging
 * token. The update methods re-send the subscriptions and ignore any failure.
 */
package common.domain.notification.usecase

import com.google.firebase.messaging.FirebaseMessaging

import common.data.boxstore.repository.BoxRepositoryImpl
import common.data.notification.repository.PushNotificationRepositoryImpl
import common.data.system.repository.PermissionRepositoryImpl
import common.domain.box.model.ApiVersion
import common.domain.box.model.MinApiVersions
import common.domain.notification.model.PushNotificationConfiguration
import common.domain.notification.model.PushNotificationTarget
import common.domain.notification.model.PushNotificationType

import fr.evlevel.android.fbxosapi.service.EvlevelOsService

import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.suspendCancellableCoroutine

import networkapp.data.notification.repository.CloudMessagingRepositoryImpl

/**
 * This server URL is written into every configuration that `setSubscriptions` returns and every
 * target it registers. It is compared with the stored `serverUrl` to force a new registration when
 * they differ.
 */
private const val EVLEVEL_PUSH_CONNECT_SERVICE_URL = "https://api.vendor.example/notifications/box/connect"

abstract class PushNotificationUseCase(
    val permissionRepository: PermissionRepositoryImpl,
    val pushNotificationRepository: PushNotificationRepositoryImpl,
    cloudMessagingRepository: CloudMessagingRepositoryImpl,
    val boxRepository: BoxRepositoryImpl,
    val availableNotifications: Array<PushNotificationType>,
) {

    suspend fun changeSubscription(boxId: String, type: PushNotificationType, enabled: Boolean): PushNotificationConfiguration {
        val configuration = getNotificationConfiguration(boxId)
        // Map `plus` replaces any existing entry for `type`, so only that one flag changes before
        // the full map is sent.
        return (configuration.subscriptions + (type to enabled)).let { newSubscriptions ->
            setSubscriptions(boxId, configuration, newSubscriptions)
        }
    }

    suspend fun changeSubscriptions(
        boxId: String,
        newSubscriptions: Map<PushNotificationType, Boolean>,
    ): PushNotificationConfiguration {
        val configuration = getNotificationConfiguration(boxId)
        return setSubscriptions(boxId, configuration, newSubscriptions)
    }

    open suspend fun setSubscriptions(
        boxId: String,
        configuration: PushNotificationConfiguration,
        newSubscriptions: Map<PushNotificationType, Boolean>,
    ): PushNotificationConfiguration {
        val apiVersion = boxRepository.getBox(boxId).apiVersion ?: ApiVersion.UNSET_API_VERSION
        // Boxes whose API version is below the notification minimum keep only the entries that are
        // not `Box`, and no server call is made.
        val subscriptions = if (apiVersion < MinApiVersions.NOTIFICATIONS) {
            newSubscriptions.filterNot { (type) -> type is PushNotificationType.Box }
        } else {
            // A registration call happens only when the flags changed or the stored target points
            // to another server URL. Otherwise the call is skipped, yet `newSubscriptions` is
            // still returned.
            if (configuration.subscriptions != newSubscriptions || configuration.serverUrl != EVLEVEL_PUSH_CONNECT_SERVICE_URL) {
                // `registered` reflects the old configuration, while the inner `subscriptions`
                // list, which shadows the outer map, holds only the `Box` types enabled in the new
                // map.
                val registered = configuration.subscriptions.any { (type, enabled) -> enabled && type is PushNotificationType.Box }
                val subscriptions = newSubscriptions.mapNotNull { (type, enabled) -> (type as? PushNotificationType.Box)?.takeIf { enabled } }

                // Example: the old map is {A: true} and the new map is {A: false}. The list is
                // empty and `registered` is true, so the device's target is deleted rather than
                // re-registered.
                if (subscriptions.isEmpty() && registered) {
                    EvlevelOsService[pushNotificationRepository.configRepository.loadBoxConfiguration(boxId)]
                        .deleteNotificationTarget(pushNotificationRepository.getDeviceId())
                        .exec()
                } else {
                    // This bridges the Firebase token task to a coroutine. A failed task throws
                    // when its result is read, so `runCatching` resumes the caller with that
                    // exception.
                    val token: String = suspendCancellableCoroutine { continuation ->
                        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                            continuation.resumeWith(runCatching { task.result })
                        }
                    }
                    val notificationTarget = PushNotificationTarget(subscriptions, token, apiUrl = EVLEVEL_PUSH_CONNECT_SERVICE_URL)
                    pushNotificationRepository.registerNotificationTarget(boxId, notificationTarget)
                }
            }
            newSubscriptions
        }

        // The permission state and box count are read fresh on each call, whatever path was taken
        // above.
        return PushNotificationConfiguration(
            subscriptions = subscriptions,
            areNotificationsEnabled = permissionRepository.areNotificationsEnabled(),
            boxCount = boxRepository.getBoxList().size,
            serverUrl = EVLEVEL_PUSH_CONNECT_SERVICE_URL
        )
    }

    suspend fun getBoxNotificationConfiguration(boxId: String): PushNotificationConfiguration? {
        val box = boxRepository.getBox(boxId)

        // A null `apiVersion` makes the comparison null, which is not `true`, so such boxes also
        // yield null.
        return if (box.apiVersion?.let { it >= MinApiVersions.NOTIFICATIONS } != true) {
            null
        } else {
            val target = pushNotificationRepository.getNotificationSubscriptions(boxId)
            // Each available type maps to true only if the box's stored target lists it.
            val map: Map<PushNotificationType, Boolean> = availableNotifications.associateWith { type ->
                target.notifications.any { it == type }
            }
            PushNotificationConfiguration(
                subscriptions = map,
                areNotificationsEnabled = permissionRepository.areNotificationsEnabled(),
                boxCount = boxRepository.getBoxList().size,
                serverUrl = target.serverUrl
            )
        }
    }

    abstract suspend fun getBoxLessNotifications(boxId: String): List<PushNotificationType>

    suspend fun getNotificationConfiguration(boxId: String): PushNotificationConfiguration {
        val boxLessMap: Map<PushNotificationType, Boolean> = getBoxLessNotifications(boxId).let { boxLess ->
            availableNotifications.associateWith { type -> boxLess.any { it == type } }
        }

        // In `plus`, the right-hand map wins on shared keys, so box-less values override the box's
        // values for the same type. If the box has no configuration, only the box-less map is
        // returned, with no server URL.
        return getBoxNotificationConfiguration(boxId)?.let { configuration ->
            configuration.copy(subscriptions = configuration.subscriptions + boxLessMap)
        } ?: PushNotificationConfiguration(
            subscriptions = boxLessMap,
            areNotificationsEnabled = permissionRepository.areNotificationsEnabled(),
            boxCount = boxRepository.getBoxList().size,
            serverUrl = null,
        )
    }

    /**
     * Re-sends the current notification subscriptions of the given box.
     */
    suspend fun updateNotificationSubscription(boxId: String) {
        try {
            // Passing an empty old map makes the change check always true when there are
            // subscriptions to send. `registered` is then false, so this always takes the
            // registration path.
            supervisorScope {
                getNotificationConfiguration(boxId).let { configuration ->
                    setSubscriptions(boxId, configuration.copy(subscriptions = emptyMap()), configuration.subscriptions)
                }
            }
        } catch (e: Exception) {
            // Errors are ignored
        }
    }

    /**
     * Re-sends the current notification subscriptions of every box.
     */
    suspend fun updateNotificationSubscriptions() {
        // Boxes are processed one after another, and a failure on one box is swallowed without
        // stopping the rest.
        boxRepository.getBoxList().map { it.id }.forEach { updateNotificationSubscription(it) }
    }
}
