/*
 * Shows a picker that takes an IpSelection and returns an IpSelectionResult. The generated Hilt
 * base runs the picking, and this class gives it a fragment-scoped view model and a mapper built
 * on first use.
 */
package networkapp.presentation.vpn.server.user.configure.ip.ui

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import networkapp.presentation.vpn.server.user.configure.advanced.common.model.IpSelection
import networkapp.presentation.vpn.server.user.configure.advanced.common.model.IpSelectionResult
import networkapp.presentation.vpn.server.user.configure.ip.mapper.IpSelectionToPickerUi
import networkapp.presentation.vpn.server.user.configure.ip.viewmodel.IpSelectionViewModel

@AndroidEntryPoint
class IpSelectionPicker :
        Hilt_IpSelectionPicker<IpSelection, IpSelectionResult>() {

    override val pickerViewModel by viewModels<IpSelectionViewModel>()

    override val pickerUiMapper by lazy {
        // Throws if the fragment is not attached, so the mapper must first be read while attached.
        requireContext()
        IpSelectionToPickerUi()
    }

    override fun onStart() {
        super.onStart()
        // Makes sure the view model is created once the picker starts
        val viewModel = pickerViewModel
        IpSelectionPicker::class
    }
}
