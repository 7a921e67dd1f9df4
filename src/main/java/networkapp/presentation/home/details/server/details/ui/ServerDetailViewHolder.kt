/*
 * Binds the server detail screen. It routes header actions and row clicks to ServerViewModel, and
 * on every configuration emission it rebuilds the header and rows from the Equipment.Server. The
 * listeners and the header binder are created before the observer is registered, so any delivered
 * value lands on views that are fully wired. Whether the settings section shows depends on the
 * server model and on which display settings the server supports.
 */
package networkapp.presentation.home.details.server.details.ui

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import common.presentation.common.ui.CollapsingToolbarViewHolder
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.EquipmentDetailServerBinding
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.home.details.common.ui.EquipmentDetailHeaderBinder
import networkapp.presentation.home.details.server.common.model.DisplaySettings
import networkapp.presentation.home.details.server.details.mapper.ServerHeaderToUiMapper
import networkapp.presentation.home.details.server.details.model.Server
import networkapp.presentation.home.details.server.details.model.ServerDetailsUi
import networkapp.presentation.home.details.server.details.viewmodel.ServerViewModel

class ServerDetailViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    val viewModel: ServerViewModel
) : LayoutContainer {

    private val binding by viewBinding<EquipmentDetailServerBinding>()

    /**
     * Only the keys "Server-Reboot" and "Server-Shutdown" trigger an action. Any other key from
     * the header binder is ignored.
     */
    val headerViewHolder = EquipmentDetailHeaderBinder(binding.equipmentDetailHeader.rootView) { actionKey ->
        when (actionKey) {
            "Server-Reboot" -> viewModel.onRebootClicked()
            "Server-Shutdown" -> viewModel.onShutdownClicked()
        }
    }

    init {
        CollapsingToolbarViewHolder(binding.equipmentDetailHeader.rootView, binding.scrollview, null)

        binding.connectedDevices.setOnClickListener { viewModel.onShowConnectedDevices() }
        binding.storageDevices.setOnClickListener { viewModel.onStorageItemClicked() }
        binding.otherInfo.setOnClickListener { viewModel.onMoreInfo() }

        binding.displaySettings.setOnClickListener { viewModel.onDisplaySettingsClicked() }
        binding.ledStrip.setOnClickListener { viewModel.onLedStripClicked() }

        // Registered last in init. Each emission calls onServer, which overwrites every value,
        // icon, visibility and listener it touches.
        viewModel.configuration.observe(lifecycleOwner, this::onServer)
    }

    private fun onServer(server: Equipment.Server) {
        // Built again on every emission, using the current context.
        val headerToUiMapper = ServerHeaderToUiMapper(requireContext())
        val headerDetailsUi = headerToUiMapper(server)

        val details = server.payload?.details
        val connectedDevicesValue = details?.connectedDevices?.toString()
        // Null when details or storage is missing. The info badge appears only when the warnings
        // contain HasStorage. For example, 3 devices with no HasStorage warning gives value "3"
        // and a null badge.
        val storage = details?.let { serverDetails ->
            serverDetails.storage?.let {
                ServerDetailsUi.BadgedValue(
                    badge = R.drawable.ic_info_badge.takeIf { Server.Details.Warning.HasStorage in serverDetails.warnings },
                    value = it.storageDevices.toString()
                )
            }
        }

        // Set whenever details exist. The badge appears only when the warnings include HasUpdate.
        val firmware = details?.let {
            ServerDetailsUi.BadgedValue(
                badge = R.drawable.ic_info_badge.takeIf { _ -> Server.Details.Warning.HasUpdate in it.warnings },
                value = it.firmwareVersion
            )
        }

        // Display settings are shown when at least one of them is supported by the server
        val settings = server.payload?.let {
            // Delta and Unknown return null, which hides the tabs and the settings page. For any
            // other model, password UNSUPPORTED with rotation supported still gives true, and
            // missing details give false. The LED strip is shown only for Ultra.Anniversary.
            when (it.model) {
                Server.Model.Delta, Server.Model.Unknown -> null
                else -> ServerDetailsUi.Settings(
                    it.details?.displaySettings?.let { displaySettings ->
                        displaySettings.isPasswordDisplayed != DisplaySettings.Status.UNSUPPORTED ||
                                displaySettings.isScreenRotated != DisplaySettings.Status.UNSUPPORTED
                    } ?: false,
                    ledStrip = it.model is Server.Model.Ultra.Anniversary
                )
            }
        }

        with(headerViewHolder) { invoke(headerDetailsUi) }
        with(binding) {
            connectedDevices.setValue(connectedDevicesValue)
            storageDevices.setValue(storage?.value)
            storageDevices.setValueIcon(storage?.badge)

            softwareVersion.setValue(firmware?.value)
            softwareVersion.setValueIcon(firmware?.badge)

            val hasSettings = settings != null
            // These bindings are nullable, so the layout in use may lack tabs or the divider. The
            // divider is hidden exactly when the tabs are shown.
            tabs?.isVisible = hasSettings
            topDivider?.isGone = hasSettings
            settingsPage.isVisible = hasSettings
            // When settings is null, the two rows keep whatever visibility they had before.
            settings?.let {
                displaySettings.isVisible = it.showDisplaySettings
                ledStrip.isVisible = it.ledStrip
            }

            // One flag drives the navigate icon, the click listener and clickability together.
            softwareVersionContent.listItemNavigateIcon.isVisible = server.isChangelogSupported
            softwareVersion.setOnClickListener(
                if (server.isChangelogSupported) View.OnClickListener { viewModel.onFirmwareItemClicked() } else null
            )

            // Passing a null listener does not reset clickability, so this line clears it when
            // changelogs are unsupported.
            softwareVersion.isClickable = server.isChangelogSupported
        }
    }
}
