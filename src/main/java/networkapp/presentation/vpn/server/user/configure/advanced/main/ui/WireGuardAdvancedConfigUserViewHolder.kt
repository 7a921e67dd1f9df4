/*
 * Connects the advanced WireGuard user configuration layout to its view model in both directions.
 * At construction it observes the view model's user data for as long as the given lifecycle owner
 * allows, and sends switch changes and row clicks back to view model setters. Each emitted
 * configuration is drawn by onUser.
 */
package networkapp.presentation.vpn.server.user.configure.advanced.main.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.WireguardAdvancedConfigUserBinding
import networkapp.presentation.vpn.server.user.configure.advanced.main.model.WireGuardUserAdvancedConfiguration
import networkapp.presentation.vpn.server.user.configure.advanced.main.viewmodel.WireGuardAdvancedConfigUserViewModel

class WireGuardAdvancedConfigUserViewHolder(override val containerView: View, lifecycleOwner: LifecycleOwner, viewModel: WireGuardAdvancedConfigUserViewModel) : LayoutContainer {
    private val binding by viewBinding<WireguardAdvancedConfigUserBinding>()

    init {
        viewModel.user.observe(lifecycleOwner, ::onUser)
        // onUser sets isChecked, and a change made that way also fires this listener, which passes
        // the value back to the view model.
        binding.sharedKey.listItemSwitch.setOnCheckedChangeListener { _, checked ->
            viewModel.setSharedKeyChecked(checked)
        }
        binding.ip.setOnClickListener { viewModel.setOnIpClicked() }
        binding.keepAlive.setOnClickListener { viewModel.setOnKeepAliveClicked() }
    }

    private fun onUser(user: WireGuardUserAdvancedConfiguration) {
        // Falls back to the first available IP when the current index is out of range
        val ip = ParametricStringUi.createFromRawString(user.availableIps.getOrNull(user.currentIpIndex) ?: user.availableIps.first())
        // keepAlive is used both to choose the plural form and as the format argument, so a value
        // of 25 picks the form for 25 and inserts 25 into the text.
        val keepAlive = ParametricStringUi.createPlural(R.plurals.wireguard_keep_alive_duration, user.keepAlive, user.keepAlive)

        binding.ip.setValue(ip.toString(requireContext()))
        binding.keepAlive.setValue(keepAlive.toString(requireContext()))
        binding.sharedKey.listItemSwitch.isChecked = user.sharedKey

        // The warning depends only on whether initialSharedKey is null, not on its value or on the
        // current switch state.
        binding.sharedKeyWarning.visibility = if (user.initialSharedKey == null) View.GONE else View.VISIBLE
    }
}
