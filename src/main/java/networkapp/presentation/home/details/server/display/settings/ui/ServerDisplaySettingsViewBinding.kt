/*
 * Supplies, as a read-only property delegate, the view binding for the display-settings layout,
 * taken from a LayoutContainer's root view. The first read binds through the binding class's
 * static bind(View) method found by reflection and caches the result in the view's tag. Later
 * reads return the cached instance.
 */
package networkapp.presentation.home.details.server.display.settings.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.ServerDisplaySettingsFragmentBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

object ServerDisplaySettingsViewBinding :
    ReadOnlyProperty<LayoutContainer, ServerDisplaySettingsFragmentBinding> {
    override fun getValue(
        thisRef: LayoutContainer,
        property: KProperty<*>
    ): ServerDisplaySettingsFragmentBinding {
        // The delegate cannot be read until containerView exists; reading it earlier throws.
        val view = thisRef.containerView
            ?: throw IllegalArgumentException(
                "Trying to get " + ServerDisplaySettingsFragmentBinding::class.java.name + " bindings for a null view"
            )
        // The binding is cached in the view's tag after the first reflective bind
        return view.getTag(R.id.view_binding) as? ServerDisplaySettingsFragmentBinding ?: run {
            // getMethod only finds a public bind(View), and invoke is passed a null receiver
            // because that method is static.
            val method = ServerDisplaySettingsFragmentBinding::class.java.getMethod(
                "bind",
                View::class.java
            )
            ((method.invoke(null, view)
                ?: throw NullPointerException(
                    "null cannot be cast to non-null type ${ServerDisplaySettingsFragmentBinding::class.java.name}"
                )) as ServerDisplaySettingsFragmentBinding)
                .also {
                    // The cache lives on the view rather than in this object, so every holder that
                    // reads this delegate for the same view gets one shared binding instance. A
                    // tag of some other type fails the as? check above and is overwritten here.
                    view.setTag(R.id.view_binding, it)
                }
        }
    }
}
