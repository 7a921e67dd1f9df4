/*
 * Shows a picker of repeater locations built from the current location and routes the user's
 * choice. Picking the add-custom entry opens a dialog instead of closing the picker. The name the
 * dialog returns under the custom result key is fed back through onSelectedItems as a room. That
 * room then goes through the base picker handling, and the picker is dismissed. On each start, the
 * view model scoped to the repeaterLocation graph is told that this screen is current.
 */
package networkapp.presentation.home.details.repeater.location.ui

import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.picker.model.PickerChoice
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.extension.navigation.dialogNavigationResult
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import networkapp.presentation.home.details.repeater.details.mapper.LocationToPickerUi
import networkapp.presentation.home.details.repeater.location.model.RepeaterLocation
import networkapp.presentation.home.details.repeater.location.viewmodel.RepeaterLocationViewModel

@AndroidEntryPoint
class RepeaterLocationPickerFragment : Hilt_RepeaterLocationPickerFragment() {

    private val args by navArgs<RepeaterLocationPickerFragmentArgs>()

    /**
     * Lazy, so requireContext and args are read only on first use, once the fragment is attached.
     */
    override val pickerUi: PickerUi by lazy {
        LocationToPickerUi(requireContext()).invoke(args.currentLocation)
    }

    /**
     * Scoped to the repeaterLocation navigation graph, so every destination in that graph gets the
     * same instance.
     */
    private val locationViewModel by hiltNavGraphViewModels<RepeaterLocationViewModel>(R.id.repeaterLocation)

    override fun initView() {
        super.initView()
        // A name entered in the custom location dialog is selected as a room
        dialogNavigationResult<String>(
            "x-repeater-location-custom-result",
            R.id.repeaterLocationFragment
        ).observe(viewLifecycleOwner) { customLocationName ->
            onSelectedItems(
                listOf(
                    PickerChoiceUi(
                        key = customLocationName!!,
                        value = RepeaterLocation.Room(customLocationName)
                    )
                )
            )
        }
    }

    override fun onSelectedItems(items: List<PickerChoice>) {
        // Only the first item is examined; an empty list gives null, takes the else branch, passes
        // the empty list on and still dismisses.
        val selectedChoice = items.firstOrNull()
        if (selectedChoice?.value is RepeaterLocation.AddCustom) {
            navigateSafe(RepeaterLocationPickerFragmentDirections.ActionRepeaterLocationCustomDialog())
        } else {
            super.onSelectedItems(items)
            dismissInternal(false, false)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the custom dialog, so this screen is
        // reported again each time it becomes visible.
        locationViewModel.setCurrentScreen(RepeaterLocationPickerFragment::class)
    }
}
