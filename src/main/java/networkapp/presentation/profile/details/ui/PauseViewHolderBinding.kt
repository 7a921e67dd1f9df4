/*
 * Property delegate that gives a row its generated layout binding, looked up by holders through
 * their container view.
 */
package networkapp.presentation.profile.details.ui

import android.view.View

import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.ProfileDetailsPauseListItemBinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Binds the container view once and caches the binding in the view's tag.
object PauseViewHolderBinding : ReadOnlyProperty<LayoutContainer, ProfileDetailsPauseListItemBinding> {
    override fun getValue(thisRef: LayoutContainer, property: KProperty<*>): ProfileDetailsPauseListItemBinding {
        // Fails with IllegalArgumentException when the holder has no container view.
        val view = thisRef.containerView
            ?: throw IllegalArgumentException(
                "Trying to get " + ProfileDetailsPauseListItemBinding::class.java.simpleName + " bindings for a null view"
            )
        // On a tag miss the static bind(View) is called through reflection and its result stored
        // under the same tag id, so later reads on that view reuse it.
        return view.getTag(R.id.view_binding) as? ProfileDetailsPauseListItemBinding
            ?: (ProfileDetailsPauseListItemBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as ProfileDetailsPauseListItemBinding)
                .also { view.setTag(R.id.view_binding, it) }
    }
}
