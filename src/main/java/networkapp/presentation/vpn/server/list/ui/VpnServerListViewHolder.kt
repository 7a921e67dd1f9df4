/*
 * Connects the VPN server list screen to its view model. The switch and button listeners send each
 * user action to the view model. Three observers, tied to the given lifecycle owner, draw what the
 * view model emits. Each vpnServerList emission redraws the whole WireGuard card and the rows for
 * the extra server types from the new value alone. The other two observers show one-off UI: a
 * configuration warning dialog and a download snackbar, each of which reports the user's choice
 * back to the view model.
 */
package networkapp.presentation.vpn.server.list.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.extension.resources.resolveColorStateList
import fr.evlevel.lib.ui.core.extension.ui.textOrGone
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.VpnServerListFragmentBinding
import networkapp.presentation.vpn.server.common.model.UnsupportedVpnServer
import networkapp.presentation.vpn.server.list.model.VpnServerList.WireGuard.State
import networkapp.presentation.vpn.server.list.model.VpnServerListUi.WireGuardUi.ButtonsUi
import networkapp.presentation.vpn.server.list.viewmodel.VpnServerListViewModel

class VpnServerListViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    val viewModel: VpnServerListViewModel
) : LayoutContainer {
    private val binding: VpnServerListFragmentBinding by viewBinding()

    init {
        binding.wireGuardSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onWireGuardSwitchChecked(isChecked)
        }
        binding.wireGuardDevicesButton.setOnClickListener { viewModel.onDevicesButtonClicked() }
        binding.wireGuardFilesButton.setOnClickListener { viewModel.onFilesButtonClicked() }
        binding.pptp.setOnClickListener { viewModel.onPptpClicked() }
        binding.ipsec.setOnClickListener { viewModel.onIpsecClicked() }
        binding.openvpnBridge.setOnClickListener { viewModel.onOpenVpnBridgeClicked() }
        binding.openvpnRouted.setOnClickListener { viewModel.onOpenVpnRoutedClicked() }
        binding.helpButton.setOnClickListener { viewModel.onHelpClicked() }

        // Assigning isChecked below fires the switch listener registered above whenever the value
        // actually changes, so onWireGuardSwitchChecked also runs for changes that come from the
        // emitted state.
        viewModel.vpnServerList.observe(lifecycleOwner) {
            binding.wireGuardSwitch.isChecked = it.wireGuard.isEnabled

            val state = it.wireGuard.state
            // Details show while started, starting or in error, and hide when stopped or stopping.
            // The when has no else branch, so a new State subtype must be handled here before this
            // compiles.
            val isDetailsVisible = when (state) {
                is State.Stable.Started, State.Stable.Error, State.Transient.Starting -> true
                State.Stable.Stopped, State.Transient.Stopping -> false
            }
            binding.wireGuardDetailsGroup.isVisible = isDetailsVisible

            // Started maps to the ok colour, Error and Stopped both to the error colour, and both
            // transient states to the warning colour. textColorAttr below picks the matching "on"
            // colour so the text stays readable on that background.
            val backgroundTintAttr = when (state) {
                is State.Stable.Started -> R.attr.colorOk
                State.Stable.Error, State.Stable.Stopped -> R.attr.colorError
                is State.Transient -> R.attr.colorWarning
            }
            val textColorAttr = when (state) {
                is State.Stable.Started -> R.attr.colorOnOk
                State.Stable.Error, State.Stable.Stopped -> R.attr.colorOnError
                is State.Transient -> R.attr.colorOnWarning
            }
            val textRes = when (state) {
                State.Stable.Error -> R.string.vpn_server_list_state_error
                is State.Stable.Started -> R.string.vpn_server_list_state_started
                State.Stable.Stopped -> R.string.vpn_server_list_state_stopped
                State.Transient.Starting -> R.string.vpn_server_list_state_starting
                State.Transient.Stopping -> R.string.vpn_server_list_state_stopping
            }

            val status = binding.wireGuardStatus

            status.setText(textRes)
            // Both colour attributes are resolved against the current theme through the context on
            // every emission.
            status.backgroundTintList = resolveColorStateList(
                requireContext(),
                backgroundTintAttr
            )
            status.setTextColor(
                resolveColorStateList(
                    requireContext(),
                    textColorAttr
                )
            )

            // Only a started server produces an info line. For example, 3 connections with a start
            // date give the combined sentence, 3 connections with no date give only the plural
            // connections text, and 0 connections with no date give null.
            val info: ParametricStringUi? = if (state is State.Stable.Started) {
                val connectionCount = state.connectionCount
                // A count of zero or less adds no connections text, so the plural resource is only
                // used for positive counts.
                val connections = if (connectionCount > 0) {
                    ParametricStringUi(
                        ParametricStringUi.QuantityResource(
                            R.plurals.vpn_server_list_info_connections,
                            connectionCount
                        ),
                        listOf(connectionCount),
                        false
                    )
                } else {
                    null
                }
                val date = state.date?.let { startDate ->
                    ParametricStringUi(
                        ParametricStringUi.FormattedDate(
                            R.string.vpn_server_list_info_date_format,
                            startDate
                        ),
                        emptyList(),
                        false
                    )
                }
                // Both parts are merged into a single sentence when available
                if (connections != null && date != null) {
                    // The date argument comes first and the connections argument second in this
                    // argument list.
                    ParametricStringUi(
                        ParametricStringUi.StringResource(R.string.vpn_server_list_info_date_and_connection),
                        listOf(date, connections),
                        false
                    )
                } else {
                    // At most one part exists here, so the result is that part or null.
                    connections ?: date
                }
            } else {
                null
            }
            // The info line is formatted with the current context and passed to textOrGone,
            // receiving null when no info applies.
            binding.wireGuardInfo.textOrGone(info?.toString(requireContext()))

            // With no WireGuard users, the devices button shows a warning icon with no tint and
            // the files button is disabled. Otherwise it shows the users icon with a strong tint
            // and the files button is enabled.
            val wireGuardButtonsUi = if (it.wireGuard.users.isEmpty()) {
                ButtonsUi(R.drawable.ic_warning, null, false)
            } else {
                ButtonsUi(R.drawable.ic_vpn_users, R.attr.colorOnBackgroundStrong, true)
            }
            binding.wireGuardDevicesButton.apply {
                setIconResource(wireGuardButtonsUi.devicesButtonIcon)
                // A null tint clears any tint left from an earlier emission rather than keeping
                // it.
                iconTint = wireGuardButtonsUi.devicesButtonTint?.let { tint ->
                    resolveColorStateList(requireContext(), tint)
                }
            }
            binding.wireGuardFilesButton.isEnabled = wireGuardButtonsUi.isFilesButtonEnabled

            // Each extra server row is visible only while its type is in additionalVpnServers, so
            // an empty set hides all four rows.
            binding.ipsec.isVisible = UnsupportedVpnServer.IPSEC in it.additionalVpnServers
            binding.pptp.isVisible = UnsupportedVpnServer.PPTP in it.additionalVpnServers
            binding.openvpnRouted.isVisible =
                UnsupportedVpnServer.OPENVPN_ROUTED in it.additionalVpnServers
            binding.openvpnBridge.isVisible =
                UnsupportedVpnServer.OPENVPN_BRIDGE in it.additionalVpnServers
        }

        // Every emission builds and shows a new dialog.
        viewModel.displayConfigurationWarning.observe(lifecycleOwner) {
            val warningTitle = containerView.resources.getString(it.warningTitleRes)

            AlertDialog.Builder(requireContext())
                .setTitle(warningTitle)
                .setMessage(containerView.resources.getString(it.warningMessageRes))
                .setPositiveButton(R.string.app_ok_close) { _, _ ->
                    viewModel.onYesConfigurationWarning(it.causeUi)
                }
                .setNeutralButton(R.string.vpn_wireguard_configuration_warning_negative) { _, _ -> viewModel.onNoConfigurationWarning() }
                .show()
        }

        // The snackbar lasts 5000 milliseconds. Its action passes the emitted intent back to the
        // view model.
        viewModel.showDownloadDone.observe(lifecycleOwner) { intent ->
            Snackbar.make(
                containerView,
                containerView.resources.getText(R.string.vpn_server_list_file_downloaded_snackbar),
                5000
            )
                .setAction(R.string.vpn_server_list_file_downloaded_snackbar_action) {
                    viewModel.onGoToFileButtonClicked(intent)
                }
                .show()
        }
    }
}
