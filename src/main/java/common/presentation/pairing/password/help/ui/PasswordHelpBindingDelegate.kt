/*
 * Provides the view binding for a LayoutContainer's view by reflectively calling the static
 * bind(View) method. It caches the result in the view's tag under R.id.view_binding, so later
 * reads reuse one instance.
 */
package common.presentation.pairing.password.help.ui

import android.view.View

import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PasswordHelpFragmentBinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal object PasswordHelpBindingDelegate :
    ReadOnlyProperty<LayoutContainer, PasswordHelpFragmentBinding> {
    override fun getValue(
        thisRef: LayoutContainer,
        property: KProperty<*>
    ): PasswordHelpFragmentBinding {
        val view = thisRef.containerView
            ?: throw IllegalArgumentException("Trying to get ${PasswordHelpFragmentBinding::class.java.simpleName} bindings for a null view")

        // A tag holding any other type is ignored and overwritten with a fresh binding.
        return view.getTag(R.id.view_binding) as? PasswordHelpFragmentBinding
            ?: (PasswordHelpFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as PasswordHelpFragmentBinding).also {
                view.setTag(R.id.view_binding, it)
            }
    }
}
