/*
 * Supplies the picker dialog binding for a LayoutContainer, creating it once with the generated
 * bind method and storing it in the container view's tag so later reads reuse it.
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
object BandwidthPickerBinding : ReadOnlyProperty<LayoutContainer, PickerFullscreenDialogBinding> {
    override fun getValue(thisRef: LayoutContainer, property: KProperty<*>): PickerFullscreenDialogBinding {
        val containerView = thisRef.containerView
        // Fails with IllegalArgumentException when there is no container view yet.
        requireNotNull(containerView) { "Trying to get ${PickerFullscreenDialogBinding::class.java.simpleName} bindings for a null view" }

        // The safe cast gives null for an empty tag or one of another type, and a new binding is
        // then made.
        val viewBinding = containerView.getTag(R.id.view_binding) as? PickerFullscreenDialogBinding
        return viewBinding ?: run {
            // Calls the binding class's static bind(View) by reflection.
            val bind = PickerFullscreenDialogBinding::class.java.getMethod(
                "bind",
                View::class.java
            ).invoke(null, containerView) as PickerFullscreenDialogBinding

            containerView.setTag(R.id.view_binding, bind)
            bind
        }
    }
}
