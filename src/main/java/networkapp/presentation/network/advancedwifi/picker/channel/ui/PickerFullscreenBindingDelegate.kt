/*
 * Delegate that provides PickerFullscreenDialogBinding to any LayoutContainer. Each read checks
 * for a binding cached in the container view's tag, and binds the view reflectively only when none
 * is cached, so repeated reads on the same view return the same instance. Reading before the
 * container view exists throws IllegalArgumentException.
 */
package networkapp.presentation.network.advancedwifi.picker.channel.ui

import android.view.View
import fr.evlevel.lib.ui.components.databinding.PickerFullscreenDialogBinding
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal object PickerFullscreenBindingDelegate :
    ReadOnlyProperty<LayoutContainer, PickerFullscreenDialogBinding> {

    override fun getValue(
        thisRef: LayoutContainer,
        property: KProperty<*>
    ): PickerFullscreenDialogBinding {
        val view = thisRef.containerView
            ?: throw IllegalArgumentException(
                "Trying to get " + PickerFullscreenDialogBinding::class.java.simpleName +
                    " bindings for a null view"
            )
        // The binding is cached in the view tag so it is only created once per view
        var binding = view.getTag(R.id.view_binding) as? PickerFullscreenDialogBinding
        if (binding == null) {
            // Calls the static bind(View) through reflection, so null is passed as the receiver.
            binding = PickerFullscreenDialogBinding::class.java.getMethod(
                "bind",
                View::class.java
            ).invoke(null, view) as PickerFullscreenDialogBinding
            view.setTag(R.id.view_binding, binding)
        }
        return binding
    }
}
