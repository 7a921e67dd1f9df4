/*
 * Splits notification kinds into box events and other events; because both interfaces are sealed,
 * a when over them must cover every case.
 */
package common.domain.notification.model

/**
 * Evlevel OS Push notification type.
 */
sealed interface PushNotificationType {
    sealed interface Box : PushNotificationType {
        data object DownloadComplete : Box
        data object BoxState : Box
        data object LanHost : Box
        data object PasswordReset : Box
    }

    sealed interface Other : PushNotificationType {
        data object FirmwareUpdate : Other
    }
}
