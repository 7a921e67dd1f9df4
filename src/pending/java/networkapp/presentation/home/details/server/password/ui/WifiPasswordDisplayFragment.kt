/*
 * Shows the Wi-Fi password screen inside the bottom bar host, binding its view holders to
 * WifiPasswordDisplayViewModel. The view model's events drive the screen: a more-info event
 * navigates to help for the box and model passed in the navigation arguments, and a setting change
 * asks the host's shared refresh view model to reload equipment data.
 */
package networkapp.presentation.home.details.server.password.ui

import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe

import common.presentation.common.ui.ContentLoadingViewHolder

import dagger.hilt.android.AndroidEntryPoint

import fr.evlevel.lib.ui.core.extension.navigation.requireAncestorFragment
import fr.evlevel.network.R

import kotlin.reflect.KClass

import networkapp.presentation.home.common.viewmodel.EquipmentRefreshViewModel
import networkapp.presentation.home.details.server.password.viewmodel.WifiPasswordDisplayViewModel
import networkapp.presentation.main.ui.BottomBarFragment

@AndroidEntryPoint
class WifiPasswordDisplayFragment : Hilt_WifiPasswordDisplayFragment() {

    private val args: WifiPasswordDisplayFragmentArgs by navArgs()
    override val fragmentLayout = R.layout.wifi_password_display
    private val viewModel: WifiPasswordDisplayViewModel by viewModels()
    /**
     * A getter returning the view model's function reference, so screen tracking is handled by the
     * view model.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    // Shared with the bottom bar host so equipment data can be refreshed from here
    private val refreshViewModel: EquipmentRefreshViewModel by lazy {
        // Lazy, so the ancestor lookup runs only when a setting change first triggers a refresh.
        requireAncestorFragment(BottomBarFragment::class).viewModels<EquipmentRefreshViewModel>().value
    }

    override fun init(bundle: Bundle?) {
        resetToolbar(R.string.wifi_password_toolbar, true)
        WifiPasswordDisplayViewHolder(containerView, viewLifecycleOwner, viewModel)
        // Ties the loading state of equipmentDetailContainer to the view model's request status.
        ContentLoadingViewHolder(requireView(), R.id.equipmentDetailContainer, viewLifecycleOwner, viewModel.requestStatus)

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.goToMoreInfo.observe(viewLifecycleOwner) {
            navigateSafe(
                WifiPasswordDisplayFragmentDirections.actionWifiPasswordDisplayToHelp(args.boxId, args.model)
            )
        }

        // The event payload is ignored, and each setting change triggers a refresh.
        viewModel.onSettingChanged.observe(viewLifecycleOwner) {
            refreshViewModel.refresh()
        }
    }
}
