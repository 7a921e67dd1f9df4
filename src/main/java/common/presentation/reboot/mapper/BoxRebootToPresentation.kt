/*
 * Turns a domain BoxReboot into a RebootResult by combining two mapped parts.
 */
package common.presentation.reboot.mapper

import networkapp.domain.box.model.BoxReboot
import common.presentation.common.mapper.BoxModelToPresentation
import common.presentation.reboot.model.RebootResult

internal class BoxRebootToPresentation : (BoxReboot) -> RebootResult {

    private val boxMapper: BoxModelToPresentation = BoxModelToPresentation()
    private val statusMapper = RebootStatusToPresentation()

    override fun invoke(reboot: BoxReboot): RebootResult {
        // Keeps only the type of the mapped box model.
        val boxType = reboot.boxModel.let(boxMapper::invoke).type
        // The status goes through RebootStatusToPresentation, so CONNECTED becomes READY.
        return RebootResult(boxType, statusMapper(reboot.status))
    }

}
