/*
 * Property delegate that gives a LayoutContainer its SetupRepeaterStrengthBinding. It binds the
 * container view through the generated class's static bind(View) method, found by reflection. It
 * stores the result in the view's tag under R.id.view_binding, so later reads reuse it.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.strength.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.SetupRepeaterStrengthBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal object SetupRepeaterStrengthViewHolderSpecialViewBinding : ReadOnlyProperty<LayoutContainer, SetupRepeaterStrengthBinding> {
    override fun getValue(thisRef: LayoutContainer, property: KProperty<*>): SetupRepeaterStrengthBinding {
        // A null container view fails here with IllegalArgumentException, before any tag lookup or
        // reflection.
        val view: View = requireNotNull(thisRef.containerView) {
            "Trying to get ${SetupRepeaterStrengthBinding::class.java.simpleName} bindings for a null view"
        }

        // Reuse the binding cached in the view tag, or bind it once and cache it
        return view.getTag(R.id.view_binding) as? SetupRepeaterStrengthBinding ?: (SetupRepeaterStrengthBinding::class.java
            .getMethod("bind", View::class.java)
            .invoke(null, view) as SetupRepeaterStrengthBinding)
            .also { view.setTag(R.id.view_binding, it) }
    }
}
