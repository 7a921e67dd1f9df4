/*
 * Supplies the ProfilePauseEditFragmentBinding for any LayoutContainer through Kotlin property
 * delegation. It looks the binding up on the container view's tag and, the first time, creates it
 * by reflection on the generated static bind(View) method.
 */
package networkapp.presentation.profile.editpause.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.ProfilePauseEditFragmentBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

object ProfilePauseEditBindingDelegate : ReadOnlyProperty<LayoutContainer, ProfilePauseEditFragmentBinding> {
    override operator fun getValue(thisRef: LayoutContainer, property: KProperty<*>): ProfilePauseEditFragmentBinding {
        // A container whose view is null fails here with IllegalArgumentException instead of
        // attempting a bind.
        val view: View = thisRef.containerView
            ?: throw IllegalArgumentException("Trying to get ${ProfilePauseEditFragmentBinding::class.java} bindings for a null view")

        // The binding is cached on the view's tag so it is only bound once
        return view.getTag(R.id.view_binding) as? ProfilePauseEditFragmentBinding
            ?: (ProfilePauseEditFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as ProfilePauseEditFragmentBinding)
                .also { view.setTag(R.id.view_binding, it) }
    }
}
