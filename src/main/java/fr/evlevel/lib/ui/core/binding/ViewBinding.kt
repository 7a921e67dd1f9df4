package fr.evlevel.lib.ui.core.binding

import android.content.Context

/**
 * Returns the [Context] of [LayoutContainer.containerView] and throws [IllegalStateException] if that context is null.
 */
fun LayoutContainer.requireContext(): Context =
    checkNotNull(containerView.context) { "Accessing context without container view" }
