/*
 * Shows a dismissable picker of actions for one static lease that arrives through navigation
 * arguments, and sends the chosen action back to the caller. The action list is built by mapping
 * that lease. When the user picks an action, the result is stored under the caller's key and the
 * picker closes. Once the view exists, a holder is attached that watches the shared action list
 * and asks for the lease device's image.
 */
package networkapp.presentation.network.lan.dhcp.action.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import common.presentation.common.ui.bottomsheet.model.ActionPickerResult
import common.presentation.common.ui.bottomsheet.model.ActionPickerUi
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import networkapp.presentation.network.lan.common.staticlease.model.StaticLease
import networkapp.presentation.network.lan.dhcp.action.mapper.StaticLeaseToActionPickerUi
import networkapp.presentation.network.lan.dhcp.action.viewmodel.StaticLeaseActionViewModel

@AndroidEntryPoint
class StaticLeaseActionPicker : Hilt_StaticLeaseActionPicker<StaticLease>() {

    /**
     * Parsed from the fragment arguments on first access. Missing or null values throw inside
     * StaticLeaseActionPickerArgs.fromBundle.
     */
    private val args by navArgs<StaticLeaseActionPickerArgs>()

    override fun getActions(): ActionPickerUi<StaticLease> {
        // A new mapper is built on each call because it needs the current context, and
        // requireContext throws if the fragment is not attached.
        val mapper = StaticLeaseToActionPickerUi(requireContext())
        return mapper(args.staticLease)
    }

    private val staticLeaseActionViewModel by viewModels<StaticLeaseActionViewModel>()

    override fun onActionRequest(actionType: ActionPickerResult<StaticLease>) {
        // The result is set before dismiss so the caller can read it under resultKey. Only the
        // action is sent, not the wrapping result.
        setNavigationResult(args.resultKey, actionType.action)
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The holder is never read again. Its observer on viewLifecycleOwner keeps it working
        // until the view is destroyed.
        @Suppress("UNUSED_VARIABLE") // Needed
        val customViewHolder = StaticLeaseActionCustomViewHolder(
                containerView = view,
                owner = viewLifecycleOwner,
                viewModel = staticLeaseActionViewModel,
                actionPickerViewModel = viewModel,
        )
    }
}
