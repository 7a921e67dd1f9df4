/*
 * Converts a domain reboot status into the three-state status that BoxRebootStateToUi switches on:
 * CONNECTED becomes READY, and UNKNOWN becomes NONE, the initial screen.
 */
package networkapp.presentation.start.reboot.mapper

import common.presentation.reboot.model.ServerRebootStatus
import kotlin.jvm.functions.Function1
import networkapp.domain.box.model.BoxReboot

internal class RebootStatusToPresentation : Function1<BoxReboot.Status, ServerRebootStatus> {

    /**
     * One-to-one; this when stops compiling if BoxReboot.Status gains a value.
     */
    override fun invoke(status: BoxReboot.Status) = when (status) {
        BoxReboot.Status.REBOOTING -> ServerRebootStatus.REBOOTING
        BoxReboot.Status.CONNECTED -> ServerRebootStatus.READY
        BoxReboot.Status.UNKNOWN -> ServerRebootStatus.NONE
    }
}
