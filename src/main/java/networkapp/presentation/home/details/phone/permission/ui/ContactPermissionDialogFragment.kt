/*
 * Shows a dialog asking the user to grant contact-reading access, and reports each outcome to the
 * caller under the result key from its navigation arguments. Button taps go to the view model,
 * which emits askPermission or quit events; the fragment observes these to launch the system
 * prompt or dismiss itself. The prompt's answer arrives in onInAppPermissionResult, which may send
 * the user to app settings when denial is permanent. The answer from settings then arrives in
 * onSettingsPermissionResult. Both callbacks publish the result before telling the view model
 * whether access was granted.
 */
package networkapp.presentation.home.details.phone.permission.ui

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import common.presentation.permission.PermissionManager
import common.presentation.permission.model.PermissionRequestResult
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.ContactPermissionDialogBinding
import kotlin.reflect.KClass
import networkapp.presentation.home.details.phone.permission.viewmodel.ContactPermissionViewModel
import networkapp.presentation.home.details.phone.permission.viewmodel.onPermissionGranted

@AndroidEntryPoint
internal class ContactPermissionDialogFragment : Hilt_ContactPermissionDialogFragment() {

    override val fragmentLayout = R.layout.contact_permission_dialog
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    private val viewModel by viewModels<ContactPermissionViewModel>()

    private val args by navArgs<ContactPermissionDialogFragmentArgs>()

    /**
     * Built as a property initializer, so it already exists when initialize wires the observers
     * that call it; both result callbacks are handed over here.
     */
    private val permissionManager =
        PermissionManager(this, ::onInAppPermissionResult, ::onSettingsPermissionResult)

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            // Each askPermission emission launches the READ_CONTACTS prompt, and its answer comes
            // back through onInAppPermissionResult.
            observe(viewModel.askPermission) {
                permissionManager.requestInAppPermission(
                    Manifest.permission.READ_CONTACTS
                )
            }
            observe(viewModel.quit) { dismiss() }
        }
        initializer.views { _, _ ->
            toolbarTitle(R.string.phone_contact_perm_title)
            // Reuse the binding cached on the container view, or bind it once and cache it
            val binding = (containerView.getTag(R.id.view_binding) as? ContactPermissionDialogBinding)
                ?: (ContactPermissionDialogBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, containerView) as ContactPermissionDialogBinding).also {
                    containerView.setTag(R.id.view_binding, it)
                }
            with(binding) {
                // The buttons only forward to the view model; the actual prompt or dismissal
                // happens when it emits askPermission or quit.
                contactPermissionRequest.setOnClickListener { viewModel.onAskPermission() }
                contactPermissionDiscard.setOnClickListener { viewModel.onRejectPermission() }
            }
        }
    }

    private fun onInAppPermissionResult(permissionRequestResult: PermissionRequestResult) {
        // Published before branching, so the caller also sees a permanent-denial result that leads
        // to the settings redirect; a later settings answer is published again under the same key.
        setNavigationResult(args.resultKey, permissionRequestResult)
        when {
            // Checked first, so permanent denial takes precedence over the other branches and
            // offers a redirect to app settings with an explanatory message instead of closing the
            // dialog.
            permissionRequestResult.hasPermissionsPermanentlyDenied -> {
                permissionManager.askRedirectToAppPermissions(
                    requireContext(),
                    R.string.phone_contact_perm_popup,
                    *arrayOf(Manifest.permission.READ_CONTACTS)
                )
            }
            permissionRequestResult.allPermissionsGranted -> {
                viewModel.onPermissionGranted()
            }
            else -> {
                // Any other outcome, such as a one-time denial, is handled exactly like the
                // discard button.
                viewModel.onRejectPermission()
            }
        }
    }

    private fun onSettingsPermissionResult(permissionRequestResult: PermissionRequestResult) {
        // There is no further redirect here: anything short of a full grant counts as a rejection.
        setNavigationResult(args.resultKey, permissionRequestResult)
        if (permissionRequestResult.allPermissionsGranted) {
            viewModel.onPermissionGranted()
        } else {
            viewModel.onRejectPermission()
        }
    }
}
