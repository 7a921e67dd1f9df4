/*
 * Gives a LayoutContainer a delegated property for the full-screen picker dialog's binding, read
 * from the container view on each access.
 */
package networkapp.presentation.network.advancedwifi.settings.ui

import android.view.View
import fr.evlevel.lib.ui.components.databinding.PickerFullscreenDialogBinding
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the container view once and caches the binding in the view's tag.
 */
object PickerFullscreenBindingDelegate : ReadOnlyProperty<LayoutContainer, PickerFullscreenDialogBinding> {

    override fun getValue(thisRef: LayoutContainer, property: KProperty<*>): PickerFullscreenDialogBinding {
        // Reading the property before the container view exists throws IllegalArgumentException.
        val view = thisRef.containerView
            ?: throw IllegalArgumentException(
                "Trying to get ${PickerFullscreenDialogBinding::class.java} bindings for a null view"
            )
        // If the tag holds a binding of another type, as? yields null, so the view is bound again
        // and the tag is overwritten.
        return view.getTag(R.id.view_binding) as? PickerFullscreenDialogBinding
            ?: (PickerFullscreenDialogBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as PickerFullscreenDialogBinding).also {
                view.setTag(R.id.view_binding, it)
            }
    }
}
