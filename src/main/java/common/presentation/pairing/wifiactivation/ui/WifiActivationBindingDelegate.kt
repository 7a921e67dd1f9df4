/*
 * Supplies the Wi-Fi activation fragment binding to any LayoutContainer property. The container
 * view is bound on the first read, and the result is cached in the view's tag so later reads
 * return the same instance. It throws when the container has no view, so reads must happen while a
 * view exists.
 */
package common.presentation.pairing.wifiactivation.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PairingWifiActivationFragmentBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal object WifiActivationBindingDelegate :
    ReadOnlyProperty<LayoutContainer, PairingWifiActivationFragmentBinding> {

    override fun getValue(
        thisRef: LayoutContainer,
        property: KProperty<*>
    ): PairingWifiActivationFragmentBinding {
        val view = thisRef.containerView
            ?: throw IllegalArgumentException(
                "Trying to get ${PairingWifiActivationFragmentBinding::class.java} bindings for a null view"
            )
        // Reuse the binding cached in the view's tag, otherwise bind it reflectively and cache it
        var binding = view.getTag(R.id.view_binding) as? PairingWifiActivationFragmentBinding
        if (binding == null) {
            // bind is looked up and called reflectively as a static method, which is why the
            // receiver is null.
            binding = PairingWifiActivationFragmentBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, view) as PairingWifiActivationFragmentBinding
            view.setTag(R.id.view_binding, binding)
        }
        return binding
    }
}
