/*
 * Converts a domain reboot status into the status used by the reboot screen.
 */
package common.presentation.reboot.mapper

import networkapp.domain.box.model.BoxReboot
import common.presentation.reboot.model.ServerRebootStatus

internal class RebootStatusToPresentation : (BoxReboot.Status) -> ServerRebootStatus {

    /**
     * The when has no else branch, so adding a BoxReboot.Status value breaks compilation here
     * until that value is mapped.
     */
    override fun invoke(status: BoxReboot.Status): ServerRebootStatus = when (status) {
        BoxReboot.Status.CONNECTED -> ServerRebootStatus.READY
        BoxReboot.Status.REBOOTING -> ServerRebootStatus.REBOOTING
        BoxReboot.Status.UNKNOWN -> ServerRebootStatus.NONE
    }

}
