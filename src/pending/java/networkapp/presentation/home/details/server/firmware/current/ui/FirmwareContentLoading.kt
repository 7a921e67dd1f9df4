package networkapp.presentation.home.details.server.firmware.current.ui

import common.presentation.common.ui.dsl.views.ContentLoadingInit
import fr.evlevel.network.R

internal class FirmwareContentLoading(private val fragment: FirmwareFragment) : (ContentLoadingInit) -> Unit {

    override fun invoke(contentLoading: ContentLoadingInit) {
        // Both bindings follow the same requestStatus; this one carries the retry action.
        contentLoading.request(contentLoading, fragment.viewModel.requestStatus) {
            fragment.viewModel.retry()
        }
        // The blocking variant shows the firmware search text.
        contentLoading.blockingRequest(
            contentLoading,
            fragment.viewModel.requestStatus,
            R.string.server_firmware_search,
        )
    }
}
