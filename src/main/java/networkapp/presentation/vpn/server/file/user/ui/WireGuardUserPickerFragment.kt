/*
 * Shows the WireGuard user picker. It supplies the UI mapper and view model to its generated Hilt
 * base class, and it attaches a view holder to the inherited list and validation button. It then
 * turns the view model's route events into navigation to target device selection. That navigation
 * carries the chosen user name and passes along the result key received in this fragment's own
 * arguments.
 */
package networkapp.presentation.vpn.server.file.user.ui

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import networkapp.presentation.vpn.server.common.model.WireGuardUser
import networkapp.presentation.vpn.server.file.user.mapper.WireGuardUserPickerToUi
import networkapp.presentation.vpn.server.file.user.model.WireGuardUserPicker
import networkapp.presentation.vpn.server.file.user.viewmodel.WireGuardUserPickerViewModel
import networkapp.presentation.vpn.server.file.user.viewmodel.WireGuardUserPickerViewModel.Route

@AndroidEntryPoint
class WireGuardUserPickerFragment : Hilt_WireGuardUserPickerFragment<WireGuardUserPicker, WireGuardUser>() {
    private val args: WireGuardUserPickerFragmentArgs by navArgs()

    override val pickerUiMapper = WireGuardUserPickerToUi()

    override val pickerViewModel: WireGuardUserPickerViewModel by viewModels()

    override fun initView() {
        // The holder instance is not stored anywhere, and its last argument is passed as null.
        WireGuardUserPickerViewHolder(
            list,
            validationButton,
            viewLifecycleOwner,
            pickerViewModel,
            pickerUiMapper,
            null
        )
    }

    /**
     * Left empty, and the base-class onCancel is not called, so cancelling triggers nothing here.
     */
    override fun onCancel(dialog: DialogInterface) {
        /* no-op */
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed in onCreate with the fragment as owner, so the subscription is made once per
        // fragment instance rather than on each view recreation.
        pickerViewModel.route.observe(this, ::onRoute)
    }

    private fun onRoute(route: Route) {
        when (route) {
            is Route.TargetDeviceSelection -> navigateSafe(
                WireGuardUserPickerFragmentDirections
                    .ActionWireGuardUserPickerToTargetDeviceSelectionFragment(route.userName, args.resultKey)
            )
        }
    }
}
