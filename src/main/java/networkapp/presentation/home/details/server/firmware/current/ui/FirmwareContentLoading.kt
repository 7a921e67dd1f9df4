/*
 * Binds the screen's content area to the view model's request status, showing a retryable request
 * state and a blocking state with the firmware search message.
 */
package networkapp.presentation.home.details.server.firmware.current.ui

import common.presentation.common.ui.dsl.views.ContentLoadingInit
import fr.evlevel.network.R

internal class FirmwareContentLoading(private val fragment: FirmwareFragment) : (ContentLoadingInit) -> Unit {

    override fun invoke(contentLoading: ContentLoadingInit) {
        val viewModel = fragment.viewModel
        with(contentLoading) {
            request(viewModel.requestStatus, onRetry = { viewModel.retry() })
            blockingRequest(
                viewModel.requestStatus,
                R.string.server_firmware_search,
            )
        }
    }
}
