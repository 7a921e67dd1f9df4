/*
 * Supplies a ListItemSingleCountdownTextBinding as a read-only property delegate for any
 * LayoutContainer, so a holder can write `by CountDownBindingDelegate()`. The binding is made once
 * by calling the generated static bind(View) through reflection, then stored in the view's
 * R.id.view_binding tag, so later reads on the same view return that instance.
 */
package networkapp.presentation.network.advancedwifi.ui

import android.view.View

import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.ListItemSingleCountdownTextBinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class CountDownBindingDelegate :
    ReadOnlyProperty<LayoutContainer, ListItemSingleCountdownTextBinding> {

    override fun getValue(thisRef: LayoutContainer, property: KProperty<*>): ListItemSingleCountdownTextBinding {
        // Throws IllegalArgumentException when containerView is null.
        return requireNotNull(thisRef.containerView) {
            "Trying to get ${ListItemSingleCountdownTextBinding::class.java} bindings for a null view"
        }.run {
            // Reuse the binding cached on the view, or create and cache it
            var bindings = getTag(R.id.view_binding) as? ListItemSingleCountdownTextBinding

            if (bindings == null) {
                // invoke gets null as its receiver because bind is static.
                bindings = ListItemSingleCountdownTextBinding::class.java
                    .getMethod("bind", View::class.java)
                    .invoke(null, this) as ListItemSingleCountdownTextBinding
                setTag(R.id.view_binding, bindings)
            }

            bindings
        }
    }
}
