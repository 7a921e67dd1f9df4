package networkapp.domain.notification.model

import androidx.annotation.StringRes

/**
 * A notification channel the app creates at start-up, with the name shown in the system settings.
 */
data class NotificationChannelSetting(
    val type: Type,
    @StringRes val nameRes: Int,
) {
    enum class Type {
        CHANNEL,
        SERVER_UPDATE
    }
}
