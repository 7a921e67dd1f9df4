/*
 * Runs the phone details screen by turning PhoneViewModel events into navigation, external
 * activities and toolbar menu actions, and by binding the view model's loading states to the
 * content area. The view model can ask for contact permission, emit an action to launch, or signal
 * quit. The fragment answers by opening the permission destination, starting an intent, or popping
 * the back stack. Results from the add-or-edit activity and from the permission flow go back to
 * the view model.
 */
package networkapp.presentation.home.details.phone.main.ui

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import common.presentation.common.ui.dsl.views.contentLoading
import common.presentation.permission.model.PermissionRequestResult
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import networkapp.presentation.common.menu.ui.PhoneMenuProvider
import networkapp.presentation.home.details.common.model.PhoneActionLaunch
import networkapp.presentation.home.details.phone.main.viewmodel.PhoneViewModel

@AndroidEntryPoint
class PhoneFragment : Hilt_PhoneFragment() {
    override val useDefaultAppBar: Boolean = false

    override val fragmentLayout = R.layout.phone_fragment

    private val args: PhoneFragmentArgs by navArgs()

    private val viewModel: PhoneViewModel by viewModels()

    private val phoneMenuProvider = PhoneMenuProvider(this::onMenuItemSelected)
    /**
     * Any result code except RESULT_CANCELED counts as finished, so RESULT_OK or a custom code
     * both notify the view model.
     */
    private val startAddOrEditForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_CANCELED) {
                viewModel.onAddOrEditEnded()
            }
        }

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            observe(viewModel.askContactPermission) {
                // The permission screen opens only when READ_CONTACTS is missing, so a request
                // made while the permission is already held does nothing.
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS)
                        != PackageManager.PERMISSION_GRANTED
                ) {
                    // This local shadows the navArgs property, but args.boxId inside its own
                    // initializer still reads the fragment's navigation arguments.
                    val args = PhoneFragmentDirections.ActionPhoneToContactPermission(args.boxId)
                    navigateSafe(args)
                }
            }
            observe(viewModel.actionLaunch, this@PhoneFragment::launchAction)
            observe(viewModel.quit) {
                findNavController().popBackStack()
            }
            // The key must match the one the permission flow posts its result under, read on this
            // screen's back-stack entry.
            observeNavigationResult(
                key = "PhoneLogsFragment-request-permission",
                destinationId = R.id.phoneFragment,
                block = this@PhoneFragment::onPermissionResult
            )
        }
        initializer.views { _, lifecycleOwner ->
            toolbar(R.id.phoneToolbar) {
                // Holding READ_CONTACTS hides the link-contact menu item; onPermissionResult sets
                // the same flag after a grant.
                phoneMenuProvider.hideLinkContact = ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
                menuProvider(phoneMenuProvider)
                upNavigation()
            }
            PhoneViewHolder(containerView, this@PhoneFragment, args.boxId, lifecycleOwner, viewModel)
            contentLoading(R.id.phoneContent) {
                // Load failures offer a retry, while action requests block the content until they
                // finish.
                request(viewModel.requestStatus, onRetry = viewModel::retry)
                blockingRequest(viewModel.actionRequestStatus)
            }
        }
    }

    private fun launchAction(launch: PhoneActionLaunch) {
        when (launch) {
            is PhoneActionLaunch.Dial, is PhoneActionLaunch.Share -> startActivity(launch.intent)
            is PhoneActionLaunch.AddOrEditContact -> startAddOrEditForResult.launch(launch.intent)
        }
    }

    private fun onPermissionResult(result: PermissionRequestResult) {
        if (result.allPermissionsGranted) {
            phoneMenuProvider.hideLinkContact = true
            // A reload runs only when every requested permission was granted.
            viewModel.emitReload()
        }
    }

    private fun onMenuItemSelected(item: PhoneMenuProvider.ItemSelected) {
        // First menu entry links a contact, second removes the phone
        when (item.ordinal) {
            0 -> viewModel.askPermission()
            1 -> viewModel.onAskRemovePhone()
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
