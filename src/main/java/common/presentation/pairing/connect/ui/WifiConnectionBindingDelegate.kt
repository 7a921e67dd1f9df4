/*
 * Supplies the Wi-Fi connect screen's view binding as a read-only property for any
 * LayoutContainer. The binding is created from the container's root view on first read and then
 * reused.
 */
package common.presentation.pairing.connect.ui

import android.view.View

import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PairingWifiConnectFragmentBinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal object WifiConnectionBindingDelegate : ReadOnlyProperty<LayoutContainer, PairingWifiConnectFragmentBinding> {

    override fun getValue(thisRef: LayoutContainer, property: KProperty<*>): PairingWifiConnectFragmentBinding {
        // Throws IllegalArgumentException when the container has no view yet, so the property must
        // not be read before the view exists.
        val containerView = thisRef.containerView
            ?: throw IllegalArgumentException("Trying to get ${PairingWifiConnectFragmentBinding::class.java.name} bindings for a null view")

        // The binding is cached on the view tag so it is only bound once
        val binding = containerView.getTag(R.id.view_binding) as? PairingWifiConnectFragmentBinding
        return if (binding != null) {
            binding
        } else {
            // Calls the generated static bind(View) method through reflection, passing null as the
            // receiver because the method is static.
            val newBinding = PairingWifiConnectFragmentBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, containerView) as PairingWifiConnectFragmentBinding
            // Storing the binding before returning it means every later read on the same view
            // takes the cached branch.
            containerView.setTag(R.id.view_binding, newBinding)
            newBinding
        }
    }
}
