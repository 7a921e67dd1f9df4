/*
 * Shows a device selection list with a sticky button, driven by a Hilt-provided view model. List
 * and button behaviour is handed to a view holder, loading errors retry through fetchProfile, the
 * toolbar title follows the selected-device count, and an updateDone signal closes the screen.
 */
package networkapp.presentation.profile.edit.devices.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.profile.edit.devices.model.ProfileDeviceEdit
import networkapp.presentation.profile.edit.devices.viewmodel.ProfileDeviceEditViewModel

@AndroidEntryPoint
class ProfileDeviceEditFragment : Hilt_ProfileDeviceEditFragment() {

    private val viewModel: ProfileDeviceEditViewModel by viewModels()

    override val fragmentLayout = R.layout.device_selection_list_validation_fragment

    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    /**
     * Leaving is allowed unless canValidate is exactly true, so a null value (nothing emitted yet)
     * also permits quitting.
     */
    override fun canQuit() = viewModel.canValidate.value != true

    override fun initialize(initializer: Initializer, bundle: Bundle?) {
        initializer.fragment {
            // Each updateDone emission closes the screen, so the view model decides when an edit
            // has finished.
            observe(viewModel.updateDone) {
                quit()
            }
        }
        initializer.views { _, lifecycleOwner ->
            toolbar()

            ProfileDeviceEditViewHolder(
                containerView,
                stickyButton,
                lifecycleOwner,
                viewModel
            )
            contentLoading {
                request(viewModel.requestStatus, onRetry = viewModel::fetchProfile)
            }

            // Only SELECTED entries are counted; two SELECTED plus one other state gives a title
            // built with 2.
            observe(viewModel.profileDevicesEdit) { profileEdit ->
                //replace the toolbar title with the number of selected devices
                resetToolbar(
                    ParametricStringUi(
                        ParametricStringUi.StringResource(R.string.device_selection_toolbar),
                        listOf(profileEdit.selectionMap.count { it.value == ProfileDeviceEdit.SelectionState.SELECTED }),
                        false
                    ).toString(requireContext()).toString()
                )
            }
        }
    }
}
