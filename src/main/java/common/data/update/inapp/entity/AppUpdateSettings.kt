package common.data.update.inapp.entity

/**
 * When the in-app update prompt was last dismissed, in epoch millis; null when never.
 */
data class AppUpdateSettings(
    val lastInAppUpdateDisplayDate: Long?,
)
