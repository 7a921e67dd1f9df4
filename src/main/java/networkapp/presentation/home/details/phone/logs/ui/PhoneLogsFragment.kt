/*
 * Shows a box's phone call log inside the parent phone screen and connects it to two view models:
 * its own PhoneLogsViewModel and the parent fragment's PhoneViewModel. When the view state is
 * restored, it builds the view holders, adds the toolbar menu and subscribes to picker results and
 * view-model events, all scoped to the view lifecycle. Picker dialogs open from the logs view
 * model's showPicker events. Their results come back through dialogNavigationResult and become
 * calls on the logs view model. Reload signals, permission requests and launched intents pass
 * across to the parent view model.
 */
package networkapp.presentation.home.details.phone.logs.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import common.presentation.common.ui.AppBarFragment
import common.presentation.common.ui.BlockingActionLoadingViewHolder
import common.presentation.common.ui.ContentLoadingViewHolder
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.picker.model.PickerResult
import fr.evlevel.lib.ui.core.extension.navigation.dialogNavigationResult
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.extension.navigation.requireAncestorFragment
import fr.evlevel.network.R
import networkapp.presentation.common.menu.ui.PhoneMenuLogsProvider
import networkapp.presentation.home.details.phone.action.call.model.PhoneCallActionPickerResult
import networkapp.presentation.home.details.phone.action.call.model.PhoneCallActionType
import networkapp.presentation.home.details.phone.common.model.PhoneCallAction
import networkapp.presentation.home.details.phone.logs.model.PhoneCallList
import networkapp.presentation.home.details.phone.logs.viewmodel.PhoneLogsViewModel
import networkapp.presentation.home.details.phone.main.ui.PhoneFragmentDirections
import networkapp.presentation.home.details.phone.main.viewmodel.PhoneViewModel

@AndroidEntryPoint
class PhoneLogsFragment : Hilt_PhoneLogsFragment() {

    /**
     * Keys under which picker dialog results are read back; each observer below reads only its own
     * key.
     */
    companion object {
        private const val FILTER_PICKER_KEY = "PhoneLogsFragment-filter-picker-result"
        private const val ACTION_PICKER_KEY = "PhoneLogsFragment-action-picker-result"
    }

    private val viewModel: PhoneLogsViewModel by viewModels()
    /**
     * Read lazily on first use, which is when a call-action picker is opened; the argument must be
     * present as a String or the cast fails.
     */
    private val boxId: String by lazy {
        arguments?.get("PhoneLogsViewModel-args-boxId") as String
    }
    /**
     * Scoped to the parent fragment, so it is shared with the enclosing phone screen.
     */
    private val parentViewModel: PhoneViewModel by viewModels({ requireParentFragment() })

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on the first display.
        viewModel.onDisplayed(PhoneLogsFragment::class)
    }

    /**
     * Runs each time the view is recreated; every observer and the menu provider are bound to
     * viewLifecycleOwner, so a new view does not stack subscriptions left by an old one.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        with(requireView()) {
            // Despite its name, this local is the fragment's own PhoneLogsViewModel and shadows
            // the property, so the parent PhoneViewModel is reached below only through
            // this@PhoneLogsFragment.
            val parentViewModel = viewModel
            requireAncestorFragment(AppBarFragment::class).apply {
                val provider = PhoneMenuLogsProvider {
                    viewModel.onAskEmptyLog()
                }
                // Bound to the view lifecycle so the menu goes away with the view; nothing is
                // added if the toolbar is null.
                mainToolbar?.addMenuProvider(provider, viewLifecycleOwner)
            }
            PhoneLogsViewHolder(this, viewLifecycleOwner, parentViewModel)
            ContentLoadingViewHolder(
                this,
                R.id.content,
                viewLifecycleOwner,
                parentViewModel.requestStatus,
                parentViewModel::retry
            )
            BlockingActionLoadingViewHolder(
                this,
                viewLifecycleOwner,
                parentViewModel.actionRequest,
            )
            // Hands the logs view model the parent's reload source, so a reload of the phone
            // screen can reach the logs.
            parentViewModel.setReloadChannel(
                this@PhoneLogsFragment.parentViewModel.reload
            )
            // Only single-choice results with a non-null value reach onFilterPicked; other picker
            // results are dropped.
            dialogNavigationResult<PickerResult<PhoneCallList.Filter>>(FILTER_PICKER_KEY, R.id.phoneFragment).observe(
                viewLifecycleOwner
            ) { (it as? PickerResult.Single)?.value?.let(parentViewModel::onFilterPicked) }
            dialogNavigationResult<PhoneCallActionPickerResult>(ACTION_PICKER_KEY, R.id.phoneFragment).observe(viewLifecycleOwner) { result ->
                when (result.action) {
                    PhoneCallActionType.CALL -> {
                        viewModel.call(result.phoneCallId)
                    }

                    PhoneCallActionType.DELETE -> {
                        viewModel.delete(result.phoneCallId)
                    }

                    PhoneCallActionType.ADD_TO_CONTACT -> {
                        // Adding a contact needs READ_CONTACTS; without it the parent view model
                        // asks for the permission and the action is not repeated here afterwards.
                        if (ContextCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.READ_CONTACTS
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            viewModel.addOrSeeContact(result.phoneCallId)
                        } else {
                            this@PhoneLogsFragment.parentViewModel.askPermission()
                        }
                    }

                    // Seeing an existing contact goes straight to the view model with no
                    // permission check.
                    PhoneCallActionType.SEE_CONTACT -> {
                        viewModel.addOrSeeContact(result.phoneCallId)
                    }

                    PhoneCallActionType.COPY -> {
                        viewModel.copy(result.phoneCallId)
                    }
                }
            }
            // The action type picks the dialog: a call action opens the call-action picker for
            // this box, and a filter action opens the filter picker preset with the action's
            // filter.
            parentViewModel.showPicker.observe(viewLifecycleOwner) { action ->
                when (action) {
                    is PhoneCallAction.Call -> {
                        navigateSafe(
                            PhoneFragmentDirections.ActionPhoneToCallActionPicker(
                                boxId,
                                action
                            )
                        )
                    }
                    is PhoneCallAction.Filter -> {
                        navigateSafe(PhoneFragmentDirections.ActionPhoneToFilterPicker(action.filter))
                    }
                }
            }
            // Intents emitted by the logs view model are launched through the parent view model.
            parentViewModel.startIntent.observe(
                viewLifecycleOwner,
                this@PhoneLogsFragment.parentViewModel::onActionLaunch
            )
        }
    }
}
