/*
 * Builds a RebootResult from a domain BoxReboot. Its box model goes through
 * BoxModelToPresentation, keeping only the resulting type, and its status goes through
 * RebootStatusToPresentation.
 */
package networkapp.presentation.start.reboot.mapper

import common.presentation.common.mapper.BoxModelToPresentation
import kotlin.jvm.functions.Function1
import networkapp.domain.box.model.BoxReboot
import networkapp.presentation.start.reboot.model.RebootResult

internal class BoxRebootToPresentation : Function1<BoxReboot, RebootResult> {
    private val boxMapper = BoxModelToPresentation()
    private val statusMapper = RebootStatusToPresentation()

    override fun invoke(reboot: BoxReboot) = RebootResult(
        boxType = boxMapper(reboot.boxModel).type,
        status = statusMapper(reboot.status)
    )
}
