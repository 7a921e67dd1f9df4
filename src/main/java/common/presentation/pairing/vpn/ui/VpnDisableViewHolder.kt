/*
 * Binds the VPN-disable layout to its view model, and a click on the button calls
 * onGoToSettingsClicked.
 */
package common.presentation.pairing.vpn.ui

import android.view.View
import common.presentation.pairing.vpn.viewmodel.VpnDisableViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PairingVpnDisableFragmentBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class VpnDisableViewHolder(
    override val containerView: View,
    val viewModel: VpnDisableViewModel
) : LayoutContainer {
    /**
     * Every access checks the view's tag first; the first access calls the static bind(View) by
     * reflection and stores the result under R.id.view_binding, and later accesses reuse it.
     */
    private val binding: PairingVpnDisableFragmentBinding by ReadOnlyProperty { thisRef: LayoutContainer, _: KProperty<*> ->
        val view = thisRef.containerView
            ?: throw IllegalArgumentException("Trying to get ${PairingVpnDisableFragmentBinding::class.java.simpleName} bindings for a null view")
        // Reuse the binding cached on the view, otherwise bind reflectively and cache it
        (view.getTag(R.id.view_binding) as? PairingVpnDisableFragmentBinding)
            ?: (PairingVpnDisableFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as PairingVpnDisableFragmentBinding)
                .also { view.setTag(R.id.view_binding, it) }
    }

    init {
        // Because this runs in init, the binding is resolved at construction, so containerView
        // must already hold the inflated layout.
        binding.vpnDisableButton.setOnClickListener { viewModel.onGoToSettingsClicked() }
    }
}
