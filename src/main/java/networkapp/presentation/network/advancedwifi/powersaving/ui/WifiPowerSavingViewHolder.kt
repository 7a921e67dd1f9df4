/*
 * Connects the Wi-Fi power saving screen to its view model. Taps on the switch cell and changes to
 * the switch are forwarded to the view model. Each WifiPowerSaving value the view model's
 * powerSaving LiveData emits is turned into a WifiPowerSavingUi, which sets the warning card,
 * whether the cell is enabled, and the switch state.
 */
package networkapp.presentation.network.advancedwifi.powersaving.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.presentation.databinding.WifiPowerSavingFragmentBinding
import networkapp.presentation.network.advancedwifi.common.model.WifiPowerSaving
import networkapp.presentation.network.advancedwifi.powersaving.model.WifiPowerSavingUi
import networkapp.presentation.network.advancedwifi.powersaving.viewmodel.WifiPowerSavingViewModel

class WifiPowerSavingViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: WifiPowerSavingViewModel
) : LayoutContainer {

    private val binding: WifiPowerSavingFragmentBinding by viewBinding()

    init {
        // A tap on the cell asks the view model to flip the current value, which only has an
        // effect while the state is Available.
        binding.enableSwitchCell.setOnClickListener {
            viewModel.onPowerSavingSwitchClicked()
        }
        binding.enableSwitch.listItemSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setWifiPowerSavingEnabled(isChecked)
        }

        viewModel.powerSaving.observe(lifecycleOwner, ::onWifiPowerSaving)
    }

    private fun onWifiPowerSaving(saving: WifiPowerSaving) {
        val ui = when (saving) {
            is WifiPowerSaving.Available ->
                WifiPowerSavingUi(
                    saving.isEnabled,
                    true,
                    false
                )

            // This screen must not receive a BoxModel state; if it does, the observer throws and
            // nothing is bound.
            WifiPowerSaving.Unavailable.BoxModel -> throw IllegalStateException("Wifi power saving is not available for this box")

            // A configuration block shows the warning and leaves the cell disabled and unchecked.
            WifiPowerSaving.Unavailable.Configuration ->
                WifiPowerSavingUi(
                    isChecked = false,
                    isEnabled = false,
                    showWarning = true
                )
        }

        binding.warningCard.visibility = if (ui.showWarning) View.VISIBLE else View.GONE
        binding.enableSwitchCell.isEnabled = ui.isEnabled
        // Setting isChecked here fires the checked-change listener above. The view model then
        // ignores the value, because it either matches the Available state or the state is not
        // Available.
        binding.enableSwitch.listItemSwitch.isChecked = ui.isChecked
    }
}
