/*
 * Supplies a BoxSettingsFragmentBinding for any LayoutContainer through property delegation,
 * building it once per view and caching it in the view's tag under R.id.view_binding.
 */
package common.presentation.boxlist.settings.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.BoxSettingsFragmentBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal object BoxSettingsViewBinding : ReadOnlyProperty<LayoutContainer, BoxSettingsFragmentBinding> {
    override fun getValue(thisRef: LayoutContainer, property: KProperty<*>): BoxSettingsFragmentBinding =
        thisRef.containerView?.run {
            // A binding already in the tag is reused. Otherwise the static bind(View) is called by
            // reflection with a null receiver and then stored, and a null containerView throws
            // IllegalArgumentException.
            getTag(R.id.view_binding) as? BoxSettingsFragmentBinding
                ?: (BoxSettingsFragmentBinding::class.java.getMethod(
                    "bind",
                    View::class.java
                ).invoke(null, this) as BoxSettingsFragmentBinding)
                    .also { setTag(R.id.view_binding, it) }
        } ?: throw IllegalArgumentException(
            "Trying to get ${BoxSettingsFragmentBinding::class.java} bindings for a null view"
        )
}
