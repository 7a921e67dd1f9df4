package networkapp.presentation.device.detail.model

/** Why the device details could not block the device (shown as a snack bar). */
sealed interface CannotBlockMessage {
    data object AlreadyBlocked : CannotBlockMessage
    data object CannotBeBlocked : CannotBlockMessage
}
