/*
 * Wires the advanced Wi-Fi settings screen to its view model. List clicks and the sticky button
 * become view model calls. Observed LiveData sets the button's enabled state, fills the list and
 * shows a reset confirmation dialog. Each non-null configuration is mapped into radio rows
 * followed by power-saving rows and submitted to the adapter. All listeners and observers are
 * registered once in the constructor against the given lifecycle owner, so updates stop with that
 * owner's lifecycle.
 */
package networkapp.presentation.network.advancedwifi.settings.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import fr.evlevel.lib.ui.base.buttons.StickyButton
import fr.evlevel.lib.ui.components.list.extension.addDividerDecoration
import fr.evlevel.lib.ui.components.list.model.AbstractListItem
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.network.R
import networkapp.presentation.network.advancedwifi.settings.mapper.AdvancedWifiConfigurationRadioToUi
import networkapp.presentation.network.advancedwifi.settings.mapper.WifiPowerSavingToItems
import networkapp.presentation.network.advancedwifi.settings.model.AdvancedWifiConfiguration
import networkapp.presentation.network.advancedwifi.settings.model.AdvancedWifiListItem
import networkapp.presentation.network.advancedwifi.settings.model.ParamsSectionItem
import networkapp.presentation.network.advancedwifi.settings.model.RadioItem
import networkapp.presentation.network.advancedwifi.settings.model.WifiPowerSavingItem
import networkapp.presentation.network.advancedwifi.settings.viewmodel.AdvancedWifiSettingsViewModel

class AdvancedWifiSettingsViewHolder(
    override val containerView: View,
    button: StickyButton,
    lifecycleOwner: LifecycleOwner,
    val viewModel: AdvancedWifiSettingsViewModel,
) : LayoutContainer {
    /**
     * Each read goes through the delegate, which returns the binding stored on the view's tag
     * after the first read.
     */
    private val binding by AdvancedWifiSettingsBinding

    init {
        with(binding) {
            // Radio rows are routed by the clicked view's id, so only the bandwidth, primary
            // channel and secondary channel views call the view model. Clicks on other views and
            // on section rows do nothing.
            rootView.adapter = AdvancedWifiSettingsAdapter({ view, item ->
                when (item) {
                    is RadioItem -> when (view.id) {
                        R.id.bandwidth -> viewModel.onBandwidthClicked(item.id)
                        R.id.primary_channel -> viewModel.onPrimaryChannelClicked(item.id)
                        R.id.secondary_channel -> viewModel.onSecondaryChannelClicked(item.id)
                    }
                    is WifiPowerSavingItem -> viewModel.onWifiPowerSavingClicked()
                    is ParamsSectionItem -> Unit
                }
            }, null)

            // Ties the divider decoration to the section-header view type and also forces the
            // footer to be decorated.
            rootView.addDividerDecoration(12, AbstractListItem.ViewType.SECTION_HEADER.ordinal).apply {
                decorateFooter = true
                forceDecorateFooter = true
            }
        }

        button.setOnClickListener { viewModel.onValidateButtonClicked() }

        viewModel.canValidate.observe(lifecycleOwner) {
            button.isEnabled = it
        }

        viewModel.configuration.observe(lifecycleOwner, WifiConfigurationObserver(this))

        // Every emission builds and shows a new dialog. Only the positive button triggers a reset,
        // through ResetConfigurationListener; the negative button just closes the dialog.
        viewModel.askResetSettings.observe(lifecycleOwner) {
            with(binding.root.context) {
                AlertDialog.Builder(this).apply {
                    setTitle(R.string.advanced_wifi_reset_dialog_title)
                    setMessage(R.string.advanced_wifi_reset_dialog_message)
                    setNegativeButton(android.R.string.no) { _, _ -> /* Do nothing */ }
                    setPositiveButton(android.R.string.yes, ResetConfigurationListener(this@AdvancedWifiSettingsViewHolder))
                }.show()
            }
        }
    }

    /**
     * Rebuilds the whole item list on every change, holding the holder so it can reach its context
     * and adapter.
     */
    private class WifiConfigurationObserver(
        private val holder: AdvancedWifiSettingsViewHolder,
    ) : Observer<AdvancedWifiConfiguration?> {
        override fun onChanged(
            configuration: AdvancedWifiConfiguration?,
        ) {
            // A null configuration keeps whatever list was last submitted.
            configuration ?: return
            val context = holder.requireContext()
            val radioToUi = AdvancedWifiConfigurationRadioToUi()
            val powerSavingToItems = WifiPowerSavingToItems(context)
            // For example, two radios give two radio rows, with the power-saving entries appended
            // after them.
            val radios = configuration.radios.map { radioToUi.invoke(it) }
            val wifiPowerSaving = powerSavingToItems.invoke(configuration.wifiPowerSaving)

            holder.submitListToRecyclerView(radios + wifiPowerSaving)
        }
    }

    /**
     * The safe cast makes this do nothing if the list holds some other adapter.
     */
    private fun submitListToRecyclerView(items: List<AdvancedWifiListItem>) {
        (binding.rootView.adapter as? AdvancedWifiSettingsAdapter)?.submitList(items)
    }
}
