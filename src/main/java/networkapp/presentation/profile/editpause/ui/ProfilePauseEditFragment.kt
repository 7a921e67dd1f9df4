/*
 * Runs the screen for creating or editing a profile pause by turning view-model events into
 * dialogs, navigation and dismissal. The view model drives the flow: done closes the screen,
 * requestDeletePause opens a confirmation whose positive button calls deletePause, and
 * showPeriodPicker navigates to the period picker. The picker's answer comes back as a keyed
 * navigation result and goes to onPeriodPickerChoice. The toolbar depends on whether a pause id
 * was passed, and load and validation states show through contentLoading.
 */
package networkapp.presentation.profile.editpause.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import common.presentation.common.ui.menu.DestructiveMenuProvider
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.components.picker.model.PickerResult
import fr.evlevel.lib.ui.components.picker.model.onSingle
import networkapp.presentation.profile.editpause.model.PeriodPickerChoice
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import networkapp.presentation.profile.editpause.viewmodel.ProfilePauseEditViewModel
import kotlin.reflect.KClass

@AndroidEntryPoint
class ProfilePauseEditFragment : Hilt_ProfilePauseEditFragment() {

    override val fragmentLayout = R.layout.profile_pause_edit_fragment

    private val viewModel by viewModels<ProfilePauseEditViewModel>()
    private val args by navArgs<ProfilePauseEditFragmentArgs>()

    /**
     * Leaving is allowed unless canValidate is exactly true, so a null value that has not been
     * emitted yet also lets the user quit.
     */
    override fun canQuit(): Boolean = viewModel.canValidate.value != true
    override val setCurrentScreen: (KClass<*>) -> Unit get() = viewModel::setCurrentScreen

    override fun initialize(init: Initializer, savedInstanceState: Bundle?) {
        init.fragment {
            viewModel.done.observe { dismiss() }

            viewModel.requestDeletePause.observe {
                CompatMaterialAlertDialogBuilder(requireContext(), R.style.Dialog_Destructive)
                    .setTitle(R.string.profile_pause_delete_confirmation_title)
                    .setPositiveButton(R.string.delete) { _, _ ->
                        viewModel.deletePause()
                    }
                    .setNegativeButton(R.string.cancel) { _, _ -> }
                    .show()
            }

            viewModel.showPeriodPicker.observe { pause ->
                navigateSafe(ProfilePauseEditFragmentDirections.actionProfilePauseEditToProfilePausePeriodPicker(pause))
            }

            // The key and the profilePauseEdit destination id must match the ones the picker uses
            // to publish its result, and the result is unwrapped through onSingle before it
            // reaches the view model.
            observeNavigationResult<PickerResult<PeriodPickerChoice>>(
                "x-profile-pause-edit-pick-holidays-period",
                R.id.profilePauseEdit,
            ) { it.onSingle(viewModel::onPeriodPickerChoice) }
        }
        init.views { _, lifecycleOwner ->
            toolbar {
                title(if (args.pauseId != null) R.string.profile_pause_edit_title_edit else R.string.profile_pause_edit_title_new)
                upNavigation()
                // The delete menu is added only when an existing pause is edited, meaning pauseId
                // is non-null.
                if (args.pauseId != null) {
                    menuProvider(DestructiveMenuProvider(R.menu.profile_pause_edit, viewModel::onDeleteClicked))
                }
            }

            ProfilePauseEditViewHolder(childFragmentManager, containerView, stickyButton, lifecycleOwner, viewModel)

            contentLoading {
                request(viewModel.requestStatus, onRetry = viewModel::loadPause)

                // Validation uses the blocking variant, while a failed initial load can be retried
                // through loadPause.
                blockingRequest(viewModel.validateStatus)
            }
        }
    }
}
