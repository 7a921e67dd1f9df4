/*
 * Serves as a shared property delegate that gives any layout container its view binding. It reads
 * the binding from the container view's tag, or creates it reflectively through the binding
 * class's static bind(View) method and stores it in that tag, so later reads on the same view
 * reuse one instance.
 */
package common.presentation.start.wake.result.fail.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.WakeBoxFailFragmentBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

object WakeBoxFailViewHolderBindingDelegate : ReadOnlyProperty<LayoutContainer, WakeBoxFailFragmentBinding> {

    // Reuses the binding cached in the view tag, or binds the view and caches it
    override fun getValue(thisRef: LayoutContainer, property: KProperty<*>): WakeBoxFailFragmentBinding {
        val containerView = thisRef.containerView
        requireNotNull(containerView) {
            "Trying to get ${WakeBoxFailFragmentBinding::class.java} bindings for a null view"
        }
        return containerView.getTag(R.id.view_binding)
            // A tag of another type fails the safe cast, so the view is bound again and that tag
            // is overwritten.
            as? WakeBoxFailFragmentBinding
            ?: WakeBoxFailFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, containerView)
                .let { it as WakeBoxFailFragmentBinding }
                .also { containerView.setTag(R.id.view_binding, it) }
    }
}
