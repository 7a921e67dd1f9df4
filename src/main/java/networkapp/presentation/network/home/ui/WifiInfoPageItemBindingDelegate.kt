/*
 * Lets a LayoutContainer expose a WifiInfoPageItemBinding as a delegated property. Its container
 * view is bound reflectively through the binding's static bind(View) method, and the result is
 * kept in the view's tag so each view binds only once.
 */
package networkapp.presentation.network.home.ui

import android.view.View

import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.WifiInfoPageItemBinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

object WifiInfoPageItemBindingDelegate : ReadOnlyProperty<LayoutContainer, WifiInfoPageItemBinding> {
    override fun getValue(thisRef: LayoutContainer, property: KProperty<*>): WifiInfoPageItemBinding {
        // A null container view throws IllegalArgumentException with this message instead of
        // binding.
        val containerView = requireNotNull(thisRef.containerView) {
            "Trying to get ${WifiInfoPageItemBinding::class.java} bindings for a null view"
        }

        // Reuse the binding cached on the view, or bind it once and cache it
        return containerView.getTag(R.id.view_binding) as? WifiInfoPageItemBinding
            ?: (WifiInfoPageItemBinding::class.java.getMethod("bind", View::class.java).invoke(null, containerView) as WifiInfoPageItemBinding)
                .also {
                    containerView.setTag(R.id.view_binding, it)
                }
    }
}
