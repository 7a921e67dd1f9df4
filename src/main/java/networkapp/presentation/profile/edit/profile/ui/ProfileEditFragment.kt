/*
 * Shows a dialog-styled screen for creating a profile or editing an existing one, chosen by
 * whether the profileId navigation argument is null. The view model holds the form state and emits
 * events that this fragment observes to navigate after saving or deleting, or to ask for delete
 * confirmation. The view holder binds the form, and loading overlays follow the view model's
 * request and validation statuses.
 */
package networkapp.presentation.profile.edit.profile.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import common.presentation.common.ui.dsl.views.ContentLoadingInit
import common.presentation.common.ui.menu.DestructiveMenuProvider
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.profile.edit.profile.viewmodel.ProfileEditViewModel

@AndroidEntryPoint
class ProfileEditFragment : Hilt_ProfileEditFragment() {

    private val viewModel: ProfileEditViewModel by viewModels()

    private val args by navArgs<ProfileEditFragmentArgs>()
    /**
     * Delegates screen tracking to the view model, passing it whatever class the base fragment
     * supplies.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun canQuit(): Boolean {
        // Leaving is allowed only when the view model reports no unsaved changes.
        return !viewModel.hasDataChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(R.style.AppTheme_FragmentDialog)

        super.onCreate(savedInstanceState)
    }

    override val fragmentLayout = R.layout.profile_edit_fragment

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment {
            // After a save in create mode, continues to device editing with the new profile id.
            // The backDirections extra is forwarded only if the arguments contain it. In edit mode
            // the screen simply pops back.
            observe(viewModel.updateDone) { profileId ->
                if (args.profileId == null) {
                    findNavController().navigateSafe(
                        ProfileEditFragmentDirections.actionProfileEditToProfileDeviceEdit(profileId, args.boxId, args.selectedDeviceId),
                        arguments?.takeIf { it.containsKey("backDirections") }?.let { bundleOf("backDirections" to BundleCompat.getParcelableArrayList(requireArguments(), "backDirections", Parcelable::class.java)) }
                    )
                } else {
                    findNavController().popBackStack()
                }
            }
            // The delete confirmation shows the profile name in its title. Only the positive
            // button calls deleteProfile; cancel just dismisses.
            observe(viewModel.requestDelete) { profileName ->
                CompatMaterialAlertDialogBuilder(requireContext(), R.style.Dialog_Destructive)
                    .setTitle(resources.getString(R.string.profile_edit_delete_confirmation_title, profileName))
                    .setPositiveButton(R.string.delete) { _, _ -> viewModel.deleteProfile() }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
            observe(viewModel.deleteDone) {
                // Pops inclusively up to profileDetails, so the deleted profile's details screen
                // is removed too.
                findNavController().popBackStack(R.id.profileDetails, true)
            }
        }
        views { _, lifecycleOwner ->
            val isCreate = args.profileId == null
            toolbar {
                title(if (isCreate) R.string.profile_edit_create_title else R.string.profile_edit_title)
                upNavigation()
                // Only an existing profile can be deleted, so create mode has no delete menu.
                if (!isCreate) {
                    menuProvider(DestructiveMenuProvider(R.menu.profile_edit, viewModel::onDeleteButtonClick))
                }
            }

            ProfileEditViewHolder(containerView, stickyButton, lifecycleOwner, viewModel)

            ContentLoadingInit(
                fragment,
                R.id.appBarCoordinatorLayout,
                R.id.appBarCoordinatorLayout,
                R.id.sticky_button
            ).apply {
                request(viewModel.requestStatus)
                blockingRequest(viewModel.validateStatus)
            }
        }
    }
}
