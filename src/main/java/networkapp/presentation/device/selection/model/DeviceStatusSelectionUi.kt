package networkapp.presentation.device.selection.model

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import networkapp.presentation.device.common.model.DeviceBasicUi

/**
 * deviceId, status and profileName are extra fields; the others are the shared row fields.
 */
data class DeviceStatusSelectionUi(
    val deviceId: String,
    override val title: ParametricStringUi,
    override val subtitle: ParametricStringUi,
    override val icon: DeviceBasicUi.Icon,
    override val mac: String,
    val status: Status,
    val profileName: String?,
    override val isDisabled: Boolean,
) : DeviceSelectionUi() {

    enum class Status { CONNECTED, DISCONNECTED }
}
