/*
 * Keeps a per-install device id in private shared preferences and uses it to read and write this
 * device's push notification target on a box through EvlevelOsService. Reading maps the box's
 * subscription values back to domain Box types and treats a NoEntityException as having no
 * subscriptions. Registering builds the target data from a domain target, tries to edit the
 * existing target, and creates it when the box raises NoEntityException. Both calls key the target
 * by getDeviceId, so the stored id must stay stable for the box to find the same target.
 */
package common.data.notification.repository

import android.content.Context
import android.os.Build
import common.data.boxstore.repository.FbxConfigurationRepository
import common.data.notification.mapper.PushNotificationTypeToData
import common.domain.error.model.NoEntityException
import common.domain.notification.model.PushNotificationSubscriptions
import common.domain.notification.model.PushNotificationTarget
import common.domain.notification.model.PushNotificationType
import fr.evlevel.android.fbxosapi.api.entity.NotificationTarget
import fr.evlevel.android.fbxosapi.api.requestdata.NotificationTargetData
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import java.util.UUID
import kotlinx.coroutines.supervisorScope

class PushNotificationRepositoryImpl constructor(
    val context: Context,
    val configRepository: FbxConfigurationRepository
) {

    /**
     * Returns the stored id if present; otherwise generates a random UUID, persists it
     * asynchronously with apply, and returns it, so only the first call writes.
     */
    fun getDeviceId(): String {
        val preferences = context.getSharedPreferences("notification-preferences", Context.MODE_PRIVATE)
        val deviceId = preferences.getString(KEY_DEVICE_ID, null)
        val debugForceNotificationDisplay = preferences.getBoolean("debugForceNotificationDisplay", false)
        return deviceId
            ?: UUID.randomUUID().toString()
                .also {
                    // The debug flag is written back together with the new id
                    context.getSharedPreferences("notification-preferences", Context.MODE_PRIVATE).edit()
                        .putString(KEY_DEVICE_ID, it)
                        .putBoolean("debugForceNotificationDisplay", debugForceNotificationDisplay)
                        .apply()
                }
    }

    suspend fun getNotificationSubscriptions(boxId: String): PushNotificationSubscriptions {
        return try {
            supervisorScope {
                val data = EvlevelOsService[configRepository.loadBoxConfiguration(boxId)].getNotificationTarget(getDeviceId()).exec()
                // Subscriptions with no domain counterpart are dropped rather than failing, e.g.
                // [downloader, an unmapped value] gives [DownloadComplete].
                PushNotificationSubscriptions(data.subscriptions.mapNotNull {
                    when (it) {
                        NotificationTarget.Subscription.downloader -> PushNotificationType.Box.DownloadComplete
                        NotificationTarget.Subscription.box_state -> PushNotificationType.Box.BoxState
                        NotificationTarget.Subscription.password_change -> PushNotificationType.Box.PasswordReset
                        NotificationTarget.Subscription.lan_host -> PushNotificationType.Box.LanHost
                        else -> null
                    }
                }, data.apiUrl)
            }
        } catch (e: NoEntityException) {
            // A box with no target for this device id reports no subscriptions and a null api URL.
            PushNotificationSubscriptions(emptyList(), null)
        }
    }

    suspend fun registerNotificationTarget(boxId: String, target: PushNotificationTarget) {
        val apiUrl = "https://api.example/notifications/evlevel/connect"

        val deviceId = getDeviceId()
        // Mapping the subscriptions throws IllegalArgumentException for any non-Box type, before
        // the box configuration is loaded or any request is sent.
        val targetData = NotificationTargetData(
            deviceId,
            context.packageName.plus("-").plus(Build.DEVICE),
            target.pushToken,
            target.subscriptions.map(PushNotificationTypeToData()::invoke),
            NotificationTarget.OsType.firebase,
            apiUrl,
            NotificationTarget.MessageType.data
        )

        val api = EvlevelOsService[configRepository.loadBoxConfiguration(boxId)]
        // Edit the existing target; create it when the box doesn't know it yet
        try {
            supervisorScope {
                api.editNotificationTarget(deviceId, targetData).exec()
            }
        } catch (e: NoEntityException) {
            // Runs outside the try, so any failure here reaches the caller.
            api.createNotificationTarget(targetData).exec()
        }
    }

    companion object {
        private const val KEY_DEVICE_ID = "deviceId"
    }
}
