/*
 * Holds a nullable connectivity label plus three Int values for its text and background styling.
 */
package networkapp.presentation.device.common.model

import fr.evlevel.lib.ui.core.model.ParametricStringUi

data class DeviceConnectivityLabelUi(
    val label: ParametricStringUi?,
    val textColor: Int,
    val backgroundColor: Int,
    val background: Int
)
