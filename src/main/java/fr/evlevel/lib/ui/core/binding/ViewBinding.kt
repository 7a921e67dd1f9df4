package fr.evlevel.lib.ui.core.binding

import android.content.Context
import android.view.View
import fr.evlevel.network.R
import kotlin.properties.ReadOnlyProperty

/**
 * Returns the [Context] of [LayoutContainer.containerView] and throws [IllegalStateException] if that context is null.
 */
fun LayoutContainer.requireContext(): Context =
    checkNotNull(containerView.context) { "Accessing context without container view" }

/**
 * View binding of [containerView], made by the binding class's static bind(View) on first use and
 * kept in the view's [R.id.view_binding] tag, so each view is bound once.
 */
inline fun <reified T> LayoutContainer.viewBinding(): ReadOnlyProperty<LayoutContainer, T> =
    ReadOnlyProperty { thisRef, _ ->
        val view = thisRef.containerView
        view.getTag(R.id.view_binding) as? T
            ?: (T::class.java.getMethod("bind", View::class.java).invoke(null, view) as T)
                .also { view.setTag(R.id.view_binding, it) }
    }
