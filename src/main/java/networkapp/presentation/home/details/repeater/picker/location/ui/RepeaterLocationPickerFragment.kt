/*
 * Shows a location picker built on a generic picker base, typed by the current location and the
 * picked RepeaterLocation, and adds a custom-room path. The view model's showCustomRoomDialog
 * opens a dialog. The dialog's String result goes to onCustomResult, and the view model's
 * customResult is then handed to onResult like any other pick.
 */
package networkapp.presentation.home.details.repeater.picker.location.ui

import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.core.extension.navigation.dialogNavigationResult
import fr.evlevel.network.R
import networkapp.presentation.home.details.repeater.picker.location.mapper.LocationToPickerUi
import networkapp.presentation.home.details.repeater.picker.location.model.CurrentLocation
import networkapp.presentation.home.details.repeater.picker.location.model.RepeaterLocation
import networkapp.presentation.home.details.repeater.picker.location.viewmodel.RepeaterLocationViewModel

@AndroidEntryPoint
internal class RepeaterLocationPickerFragment : Hilt_RepeaterLocationPickerFragment<CurrentLocation, RepeaterLocation>() {

    /**
     * Lazy, since requireContext() throws until the fragment is attached.
     */
    override val pickerUiMapper by lazy {
        LocationToPickerUi(requireContext())
    }

    /**
     * Scoped to the repeaterLocation navigation graph, so destinations in that graph share one
     * instance.
     */
    override val pickerViewModel: RepeaterLocationViewModel by hiltNavGraphViewModels(R.id.repeaterLocation)

    override fun initView() {
        super.initView()

        pickerViewModel.run {
            // This key must match the resultKey that the directions pass to the dialog.
            dialogNavigationResult<String>("x-repeater-location-custom-result", R.id.repeaterLocationFragment)
                .observe(viewLifecycleOwner, ::onCustomResult)
            showCustomRoomDialog.observe(viewLifecycleOwner) {
                findNavController().navigate(
                    RepeaterLocationPickerFragmentDirections.actionRepeaterLocationCustomDialog()
                )
            }
            customResult.observe(viewLifecycleOwner, ::onResult)
        }
    }

    override fun onStart() {
        super.onStart()
        pickerViewModel.setCurrentScreen(RepeaterLocationPickerFragment::class)
    }
}
