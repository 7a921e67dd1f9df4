/*
 * Pairs a supported box type with the reboot status mapped for display.
 */
package common.presentation.reboot.model

import common.presentation.common.model.BoxType

data class RebootResult(
    val boxType: BoxType.Supported,
    val status: ServerRebootStatus
)
