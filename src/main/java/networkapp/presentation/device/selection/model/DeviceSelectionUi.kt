/*
 * Sealed base for the row data that the device selection list draws: each subtype supplies a MAC,
 * an icon, a title, a subtitle and a disabled flag.
 */
package networkapp.presentation.device.selection.model

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import networkapp.presentation.device.common.model.DeviceBasicUi

sealed class DeviceSelectionUi {
    abstract val mac: String
    abstract val icon: DeviceBasicUi.Icon
    abstract val title: ParametricStringUi
    abstract val subtitle: ParametricStringUi
    abstract val isDisabled: Boolean
}
