package fr.evlevel.lib.ui.core.extension.ui

import android.animation.LayoutTransition
import android.view.ViewGroup

/**
 * Animates the group's children as they are shown, hidden or resized (cells that come and go with the screen's
 * state).
 */
fun ViewGroup.initTransitions() {
    layoutTransition = LayoutTransition().apply { enableTransitionType(LayoutTransition.CHANGING) }
}
