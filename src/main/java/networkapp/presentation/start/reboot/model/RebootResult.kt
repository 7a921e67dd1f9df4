package networkapp.presentation.start.reboot.model

import common.presentation.common.model.BoxType
import common.presentation.reboot.model.ServerRebootStatus

/**
 * Result of a server reboot
 *
 * @property boxType The box type that is controlled
 * @property status The reboot status
 */
data class RebootResult(
    val boxType: BoxType,
    val status: ServerRebootStatus,
)
