package networkapp.domain.home.model

/**
 * What the home screen tells the user about password-reset notifications.
 */
enum class PasswordNotificationMessage {
    NONE,
    ENABLE_NOTIFICATIONS,
    WARN_MULTI_BOX_NOTIFICATIONS
}
