package networkapp.presentation.device.selection.model

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import io.grpc.StreamTracer

/**
 * deviceId, status and profileName are extra fields. The shared fields are also passed to the
 * parent constructor.
 */
data class DeviceStatusSelectionUi(
    val deviceId: String,
    override val title: ParametricStringUi,
    override val subtitle: ParametricStringUi,
    override val icon: String?,
    override val mac: String,
    val status: Status,
    val profileName: String?,
    override val isDisabled: Boolean,
) : StreamTracer(title, subtitle, icon, mac, isDisabled) {

    enum class Status { CONNECTED, DISCONNECTED }
}
