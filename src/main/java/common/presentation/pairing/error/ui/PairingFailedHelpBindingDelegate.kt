/*
 * Provides the view binding for a LayoutContainer's view. On the first read it creates the binding
 * by calling the static bind(View) method through reflection, then stores it in the view's tag
 * under R.id.view_binding.
 */
package common.presentation.pairing.error.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PairingFailedHelpFragmentBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Singleton with no state of its own: every binding lives on its view's tag, so one instance can
 * serve every container.
 */
internal object PairingFailedHelpBindingDelegate :
    ReadOnlyProperty<LayoutContainer, PairingFailedHelpFragmentBinding> {
    override fun getValue(
        thisRef: LayoutContainer,
        property: KProperty<*>
    ): PairingFailedHelpFragmentBinding {
        // Throws IllegalArgumentException when containerView is null, so the delegate may be read
        // only once the container has a view.
        val view = requireNotNull(thisRef.containerView) {
            "Trying to get ${PairingFailedHelpFragmentBinding::class.java.simpleName} bindings for a null view"
        }
        // The binding is cached in the view's tag so the view is bound only once
        return view.getTag(R.id.view_binding) as? PairingFailedHelpFragmentBinding
            ?: (PairingFailedHelpFragmentBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, view) as PairingFailedHelpFragmentBinding)
                .also { view.setTag(R.id.view_binding, it) }
    }
}
