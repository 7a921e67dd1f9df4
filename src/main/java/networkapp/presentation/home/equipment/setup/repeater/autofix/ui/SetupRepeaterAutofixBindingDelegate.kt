/*
 * Gives a LayoutContainer lazy access to its SetupRepeaterAutofixBinding. Because the object is a
 * singleton, the binding is cached per view in the view's tag rather than in the delegate.
 */
package networkapp.presentation.home.equipment.setup.repeater.autofix.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.SetupRepeaterAutofixBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Binds the container view once and caches the binding in the view's tag
internal object SetupRepeaterAutofixBindingDelegate :
    ReadOnlyProperty<LayoutContainer, SetupRepeaterAutofixBinding> {

    override fun getValue(
        thisRef: LayoutContainer,
        property: KProperty<*>
    ): SetupRepeaterAutofixBinding {

        // A null container view fails fast here instead of binding nothing.
        val view: View = thisRef.containerView
            ?: throw IllegalArgumentException("Trying to get ${SetupRepeaterAutofixBinding::class.java} bindings for a null view")

        // On a cache miss, including a tag of another type, the view is bound again and the tag is
        // overwritten with the new binding.
        return view.getTag(R.id.view_binding) as? SetupRepeaterAutofixBinding
            ?: SetupRepeaterAutofixBinding
                .bind(view)
                .also { view.setTag(R.id.view_binding, it) }
    }
}
