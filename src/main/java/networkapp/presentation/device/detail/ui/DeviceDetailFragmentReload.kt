/*
 * Retry callback for the loading view. It marks the view model as loading and then fetches the
 * device again, in that order.
 */
package networkapp.presentation.device.detail.ui

import networkapp.presentation.device.detail.viewmodel.DeviceDetailViewModel

internal class DeviceDetailFragmentReload(private val receiver: DeviceDetailViewModel) : () -> Unit {

    override fun invoke() = with(receiver) {
        setLoading()
        fetchDevice()
    }
}
