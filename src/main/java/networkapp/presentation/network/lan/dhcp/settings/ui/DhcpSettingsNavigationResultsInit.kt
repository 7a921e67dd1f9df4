/*
 * Routes each result key that another screen can return to this screen into a
 * DhcpSettingsViewModel handler. The fragment passes an instance to observeNavigationResults. Most
 * keys bind a view model method reference directly.
 */
package networkapp.presentation.network.lan.dhcp.settings.ui

import fr.evlevel.lib.ui.components.fragment.dsl.fragment.NavigationResultInit
import fr.evlevel.lib.ui.components.picker.model.PickerResult
import networkapp.presentation.network.lan.dhcp.settings.model.StaticLeaseInputType
import networkapp.presentation.network.lan.dhcp.settings.viewmodel.DhcpSettingsViewModel

/**
 * Registers the navigation results handled by the DHCP settings screen
 */
internal class DhcpSettingsNavigationResultsInit(
    private val viewModel: DhcpSettingsViewModel
) : (NavigationResultInit) -> Unit {

    override fun invoke(init: NavigationResultInit) {
        // Each key string is the contract with the screen that sets that result.
        init.key("x-DhcpSettingsFragment-ipRangeResultKey", viewModel::onNewIpRange)
        init.key("x-DhcpSettingsFragment-dnsServersResultKey", viewModel::onNewDnsServers)
        init.key("x-DhcpSettingsFragment-dhcpEnableResultKey", viewModel::onDhcpStateResult)
        // This result is unwrapped here. Only a PickerResult.Single with a non-null value reaches
        // onStaticLeaseInputTypeChosen, and any other variant or a null value is dropped.
        init.key<PickerResult<StaticLeaseInputType>>("x-DhcpSettingsFragment-staticLeaseInputTypeResultKey") { result ->
            (result as? PickerResult.Single)?.value?.let(viewModel::onStaticLeaseInputTypeChosen)
        }
        init.key("x-DhcpSettingsFragment-staticLeaseEditResultKey", viewModel::onStaticLeaseModified)
        init.key("x-DhcpSettingsFragment-deviceSelectionResultKey", viewModel::onDeviceSelected)
        init.key("x-DhcpSettingsFragment-actionPickerResultKey", viewModel::onActionSelected)
    }
}
