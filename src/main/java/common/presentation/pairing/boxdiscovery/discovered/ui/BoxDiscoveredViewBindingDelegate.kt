/*
 * Binds the box-discovered layout for any LayoutContainer on first access and caches the binding
 * in the container view's tag. Later reads on the same view return that same binding object.
 */
package common.presentation.pairing.boxdiscovery.discovered.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PairingBoxDiscoveredFragmentBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal object BoxDiscoveredViewBindingDelegate : ReadOnlyProperty<LayoutContainer, PairingBoxDiscoveredFragmentBinding> {
    override fun getValue(thisRef: LayoutContainer, property: KProperty<*>): PairingBoxDiscoveredFragmentBinding {
        val view = thisRef.containerView
        // Reading the binding before containerView is set fails with IllegalArgumentException.
        require(view != null) { "Trying to get ${PairingBoxDiscoveredFragmentBinding::class.java.simpleName} bindings for a null view" }
        // On a cache miss, the binding's static bind method is called reflectively and the result
        // is stored under R.id.view_binding. A tag holding any other type counts as a miss and is
        // overwritten.
        return (view.getTag(R.id.view_binding) as? PairingBoxDiscoveredFragmentBinding) ?: run {
            (PairingBoxDiscoveredFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as PairingBoxDiscoveredFragmentBinding)
                .also { view.setTag(R.id.view_binding, it) }
        }
    }
}
