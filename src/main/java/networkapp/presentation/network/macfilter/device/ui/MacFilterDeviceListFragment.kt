/*
 * Shows a device selection list for MAC filtering and lets the user validate it from the menu. The
 * screen's own view model drives loading, the blocking action spinner and the validate item. A
 * view model scoped to the mac_filter navigation graph is refreshed once an update finishes, just
 * before this screen is dismissed.
 */
package networkapp.presentation.network.macfilter.device.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import common.presentation.common.ui.BlockingActionLoadingViewHolder
import common.presentation.common.ui.ContentLoadingViewHolder
import common.presentation.common.ui.menu.ValidateMenuProvider
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.network.R
import networkapp.presentation.network.macfilter.common.viewmodel.MacFilterViewModel
import networkapp.presentation.network.macfilter.device.mapper.MacFilterDevicesToTitle
import networkapp.presentation.network.macfilter.device.viewmodel.MacFilterDeviceListViewModel

@AndroidEntryPoint
class MacFilterDeviceListFragment : Hilt_MacFilterDeviceListFragment() {

    override val fragmentLayout = R.layout.device_selection_list_fragment
    private val viewModel by viewModels<MacFilterDeviceListViewModel>()
    override val setCurrentScreen
        get() = viewModel::setCurrentScreen
    /**
     * Scoped to the mac_filter navigation graph, so it outlives this fragment and is shared with
     * the other destinations in that graph.
     */
    private val macFilterViewModel by hiltNavGraphViewModels<MacFilterViewModel>(R.id.mac_filter)

    /**
     * Quitting is allowed unless validation is currently enabled; a null value counts as not
     * enabled.
     */
    override fun canQuit() = viewModel.canValidate.value != true

    override fun init(savedInstanceState: Bundle?) {
        setTitleAndUp()
        val menuProvider = ValidateMenuProvider(viewModel::validate)
        configureMenuProvider(menuProvider)
        MacFilterDeviceListViewHolder(containerView, viewLifecycleOwner, viewModel)
        ContentLoadingViewHolder(
            requireView(),
            R.id.deviceSelectionList,
            viewLifecycleOwner,
            viewModel.requestStatus,
        ) { viewModel.loadData() }
        BlockingActionLoadingViewHolder(
            requireView(),
            viewLifecycleOwner,
            viewModel.actionStatus,
        )
        with(viewModel) {
            // Keeps the validate menu item's enabled state in step with the view model.
            canValidate.observe(viewLifecycleOwner) { isValidateEnabled -> menuProvider.isValidateEnabled = isValidateEnabled }
            updateDone.observe(viewLifecycleOwner) {
                // Refreshes the graph-scoped model before dismissing, so it holds the updated data
                // once this screen closes.
                macFilterViewModel.refresh()
                dismiss()
            }
            macFilterDevices.observe(viewLifecycleOwner) { devices ->
                val title = MacFilterDevicesToTitle()(devices)
                // The mapped title needs a Context to resolve into text.
                resetToolbar(title.toString(requireContext()).toString())
            }
        }
    }
}
