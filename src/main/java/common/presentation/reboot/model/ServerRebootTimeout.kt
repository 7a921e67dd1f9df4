/*
 * Records whether a reboot of a supported box type has timed out.
 */
package common.presentation.reboot.model

import common.presentation.common.model.BoxType

data class ServerRebootTimeout(
    val boxType: BoxType.Supported,
    val isOnTimeout: Boolean
)
