/*
 * Closed set of two notification prompts, so exhaustive when-expressions must handle both.
 */
package networkapp.presentation.home.home.model

sealed interface PasswordNotificationMessage {
    data object EnableNotifications : PasswordNotificationMessage
    data object WarnMultiBoxNotifications : PasswordNotificationMessage
}
