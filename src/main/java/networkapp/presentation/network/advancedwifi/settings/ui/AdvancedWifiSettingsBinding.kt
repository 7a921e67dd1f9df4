/*
 * Supplies the screen's generated view binding as a read-only property delegate on any
 * LayoutContainer. It creates the binding through the binding class's static bind method on first
 * access, then returns the stored instance for the same view.
 */
package networkapp.presentation.network.advancedwifi.settings.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.AdvancedWifiSettingsFragmentBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal object AdvancedWifiSettingsBinding : ReadOnlyProperty<LayoutContainer, AdvancedWifiSettingsFragmentBinding> {
    override fun getValue(
        thisRef: LayoutContainer,
        property: KProperty<*>,
    ): AdvancedWifiSettingsFragmentBinding {
        // Throws IllegalArgumentException when the container has no view yet, so the delegate can
        // only be read once a view exists.
        val view = requireNotNull(thisRef.containerView) {
            "Trying to get ${AdvancedWifiSettingsFragmentBinding::class.java} bindings for a null view"
        }
        // The binding is cached in the view's tag after the first lookup
        (view.getTag(R.id.view_binding) as? AdvancedWifiSettingsFragmentBinding)?.let { return it }
        // Finds bind(View) by reflection and invokes it with a null receiver, as the method is
        // static.
        val binding = AdvancedWifiSettingsFragmentBinding::class.java
            .getMethod("bind", View::class.java)
            .invoke(null, view) as AdvancedWifiSettingsFragmentBinding
        view.setTag(R.id.view_binding, binding)
        return binding
    }
}
