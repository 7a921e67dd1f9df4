/*
 * Connects the advanced LAN settings layout to the view model. Each button forwards its click to
 * its own view-model handler. The configuration LiveData pushes LanSettings into onConfiguration,
 * which renders the Wake-on-LAN state. Observation is tied to lifecycleOwner, so updates arrive
 * only while it is active.
 */
package networkapp.presentation.network.lan.settings.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.presentation.databinding.AdvancedLanSettingsFragmentBinding
import networkapp.presentation.network.lan.settings.mapper.WakeOnLanUiMapper
import networkapp.presentation.network.lan.settings.model.LanSettings
import networkapp.presentation.network.lan.settings.viewmodel.LanSettingsViewModel

class LanSettingsViewHolder(
    containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: LanSettingsViewModel
) : LayoutContainer {

    /**
     * Declared without an initializer and assigned as the first step of init.
     */
    override val containerView: View

    private val binding: AdvancedLanSettingsFragmentBinding by viewBinding()

    init {
        // containerView is set before any binding access below, because the binding delegate
        // belongs to this LayoutContainer.
        this.containerView = containerView
        binding.dhcpButton.setOnClickListener { viewModel.onDhcpClicked() }
        binding.wolButton.setOnClickListener { viewModel.onWakeOnLanClicked() }
        binding.portForwardButton.setOnClickListener { viewModel.onPortForwardClicked() }
        binding.vpnServerButton.setOnClickListener { viewModel.onVpnServerClicked() }
        binding.vpnClientButton.setOnClickListener { viewModel.onVpnClientClicked() }
        // If configuration already holds a value, onConfiguration runs as soon as the owner is
        // started, so the description is filled without waiting for a change.
        viewModel.configuration.observe(lifecycleOwner, ::onConfiguration)
    }

    // Shows the Wake-on-LAN state as the description of its list item
    private fun onConfiguration(settings: LanSettings) {
        // The mapper turns the boolean into a text resource and a tint. Both are resolved with the
        // view's context, so a true or false flag yields matching text and color.
        val ui = WakeOnLanUiMapper(settings.wakeOnLanEnabled)
        binding.wolLayout.listItemTextDesc.text = ui.desc.toString(requireContext())
        binding.wolLayout.listItemTextDesc.setTextColor(requireContext().resolveColor(ui.tint))
    }
}
