package networkapp.presentation.device.detail.model

/**
 * Model to handle the action of deleting the device
 *
 * @property isInProfile Is the device view by a profile ?
 */
data class DeleteAction(
    val isInProfile: Boolean,
)
