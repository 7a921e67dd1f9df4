/*
 * Answers and records which box notification subscription prompts have been shown, and lists a
 * box's stored notification subscriptions. The shown flags live in the app settings of
 * AppConfigurationRepository: isSubscriptionDisplayed reads them, and setSubscriptionDisplayed
 * writes them back through appPreferences. Only LanHost, PasswordReset and FirmwareUpdate have a
 * flag. The subscription list comes from a preferences file kept for each box, and it is returned
 * only while the permission repository reports notifications enabled.
 */
package networkapp.data.notification.repository

import android.content.Context

import common.data.system.repository.PermissionRepositoryImpl
import common.domain.notification.model.PushNotificationType

import networkapp.data.configuration.repository.AppConfigurationRepository

class BoxNotificationSettingsRepositoryImpl(
    val context: Context,
    private val permissionRepository: PermissionRepositoryImpl,
    private val appConfigurationRepository: AppConfigurationRepository
    ) {

    /**
     * Any type without a flag, such as BoxState or DownloadComplete, reads as false.
     */
    fun isSubscriptionDisplayed(type: PushNotificationType): Boolean =
        when (type) {
            PushNotificationType.Box.LanHost -> appConfigurationRepository.getAppSettings().newDeviceNotificationDisplayed
            PushNotificationType.Box.PasswordReset -> appConfigurationRepository.getAppSettings().passwordResetNotificationDisplayed
            PushNotificationType.Other.FirmwareUpdate -> appConfigurationRepository.getAppSettings().updateNotificationDisplayed
            else -> false
        }

    /**
     * Each branch reads the current settings, copies them with one flag set to true and writes the
     * copy back, so all other settings keep their stored values. A repeated call leaves the flag
     * true, and a type without a flag writes nothing.
     */
    fun setSubscriptionDisplayed(type: PushNotificationType) {
        when (type) {
            PushNotificationType.Box.LanHost -> appConfigurationRepository.getAppSettings().copy(
                newDeviceNotificationDisplayed = true
            ).update(appConfigurationRepository.appPreferences)
            PushNotificationType.Box.PasswordReset -> appConfigurationRepository.getAppSettings().copy(
                passwordResetNotificationDisplayed = true
            ).update(appConfigurationRepository.appPreferences)
            PushNotificationType.Other.FirmwareUpdate -> appConfigurationRepository.getAppSettings().copy(
                updateNotificationDisplayed = true
            ).update(appConfigurationRepository.appPreferences)
            else -> Unit
        }
    }

    fun loadOfflineNotificationSubscriptions(boxId: String): List<PushNotificationType> {
        if (!permissionRepository.areNotificationsEnabled()) {
            return emptyList()
        }

        // The file name includes boxId, so each box has its own list. A missing file or key yields
        // an empty set, and mapNotNull drops unknown keys.
        return context.getSharedPreferences("box-notification-preferences-$boxId", Context.MODE_PRIVATE)
            .getStringSet("notificationSubscriptionList", emptySet())
            ?.mapNotNull { key ->
                when (key) {
                    "x-pref-box-state" -> PushNotificationType.Box.BoxState
                    "x-pref-lan-host" -> PushNotificationType.Box.LanHost
                    "x-pref-firmware-update" -> PushNotificationType.Other.FirmwareUpdate
                    "x-pref-password-reset" -> PushNotificationType.Box.PasswordReset
                    "x-pref-download-complete" -> PushNotificationType.Box.DownloadComplete
                    else -> null
                }
            }
            ?: emptyList()
    }
}
