/*
 * Turns each DhcpSettingsViewModel.Route the view model emits into navigation from the DHCP
 * settings fragment. Routes that carry data are combined with the fragment's boxId argument into
 * DhcpSettingsFragmentDirections actions. Quit pops the back stack instead.
 */
package networkapp.presentation.network.lan.dhcp.settings.ui

import androidx.navigation.fragment.findNavController
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import networkapp.presentation.network.lan.dhcp.settings.viewmodel.DhcpSettingsViewModel

/**
 * Keeps the fragment so it can reach both the fragment's navigation arguments and its nav
 * controller.
 */
internal class DhcpSettingsRouteHandler(private val navigatable: DhcpSettingsFragment) : (DhcpSettingsViewModel.Route) -> Unit {
    override fun invoke(route: DhcpSettingsViewModel.Route) {
        // Every branch except Quit navigates forward with navigateSafe.
        when (route) {
            is DhcpSettingsViewModel.Route.IpRangeInput -> navigatable.navigateSafe(
                DhcpSettingsFragmentDirections.actionDhcpSettingsToDhcpIpRange(
                    navigatable.args.boxId,
                    route.ipRange
                )
            )

            is DhcpSettingsViewModel.Route.DnsServers -> navigatable.navigateSafe(
                DhcpSettingsFragmentDirections.actionDhcpSettingsToDhcpDns(
                    navigatable.args.boxId,
                    route.dnsServers
                )
            )

            is DhcpSettingsViewModel.Route.Enable -> navigatable.navigateSafe(
                DhcpSettingsFragmentDirections.actionDhcpSettingsToDhcpEnable(
                    navigatable.args.boxId,
                    route.state
                )
            )

            // This route is matched by equality, not by type, because it carries no data, and the
            // picker destination takes no boxId.
            DhcpSettingsViewModel.Route.StaticLeaseInputTypePicker -> navigatable.navigateSafe(
                DhcpSettingsFragmentDirections.actionDhcpSettingsToStaticLeaseInputTypePicker()
            )

            is DhcpSettingsViewModel.Route.StaticLeaseConfig -> navigatable.navigateSafe(
                DhcpSettingsFragmentDirections.actionDhcpSettingsToDhcpStaticLease(
                    navigatable.args.boxId,
                    route.staticLease,
                    route.ipRange
                )
            )

            is DhcpSettingsViewModel.Route.ActionPicker -> navigatable.navigateSafe(
                DhcpSettingsFragmentDirections.actionDhcpSettingsToStaticLeaseActionPicker(
                    navigatable.args.boxId,
                    route.staticLease
                )
            )

            // Device selection needs only boxId. The chosen device comes back under the
            // deviceSelectionResultKey registered for this screen.
            DhcpSettingsViewModel.Route.SelectDevice -> navigatable.navigateSafe(
                DhcpSettingsFragmentDirections.actionDhcpSettingsToStaticLeaseDeviceSelection(
                    navigatable.args.boxId
                )
            )

            // Quit leaves the screen by popping the back stack directly, not through navigateSafe.
            DhcpSettingsViewModel.Route.Quit -> navigatable.findNavController().popBackStack()
        }
    }
}
