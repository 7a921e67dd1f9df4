/*
 * Forwards the result returned by the firmware update destination straight to the view model for
 * handling.
 */
package networkapp.presentation.home.details.server.firmware.current.ui

import common.presentation.update.auto.model.UpdateResult
import networkapp.presentation.home.details.server.firmware.current.viewmodel.FirmwareViewModel

internal class FirmwareUpdateResultHandler(
    private val viewModel: FirmwareViewModel,
) : (UpdateResult) -> Unit {

    override fun invoke(result: UpdateResult) {
        viewModel.onUpdateResult(result)
    }
}
