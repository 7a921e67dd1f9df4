/*
 * A property delegate that gives a LayoutContainer the PickerFullscreenDialogBinding of its view.
 * The first read calls the binding class's static bind(View) by reflection and caches the result
 * in the view's tag under R.id.view_binding. Later reads on the same view get the cached instance,
 * so the binding lives as long as the view.
 */
package networkapp.presentation.network.advancedwifi.ui

import android.view.View
import fr.evlevel.lib.ui.components.databinding.PickerFullscreenDialogBinding
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal object BandwidthPickerBinding : ReadOnlyProperty<LayoutContainer, PickerFullscreenDialogBinding> {

    override fun getValue(thisRef: LayoutContainer, property: KProperty<*>): PickerFullscreenDialogBinding {
        val view = thisRef.containerView
        // With no container view, reading the delegate throws rather than binding anything.
        if (view == null) {
            throw IllegalArgumentException("Trying to get ${PickerFullscreenDialogBinding::class.java} bindings for a null view")
        } else {
            // The safe cast yields null when the tag is unset or holds another type. Either case
            // leads to a fresh bind that overwrites the tag.
            var binding = view.getTag(R.id.view_binding) as? PickerFullscreenDialogBinding
            if (binding == null) {
                binding = PickerFullscreenDialogBinding::class.java
                    .getMethod("bind", View::class.java)
                    .invoke(null, view) as PickerFullscreenDialogBinding
                view.setTag(R.id.view_binding, binding)
            }
            return binding
        }
    }
}
