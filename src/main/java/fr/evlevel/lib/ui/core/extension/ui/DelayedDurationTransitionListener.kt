/*
 * One-shot layout transition listener: when the first transition ends, it unregisters itself and,
 * 100 ms later, applies the given duration to every animation of that transition.
 */
package fr.evlevel.lib.ui.core.extension.ui

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup

class DelayedDurationTransitionListener(
    private val container: ViewGroup,
    private val layoutTransition: LayoutTransition,
    private val duration: Long,
) : LayoutTransition.TransitionListener {

    override fun startTransition(
        transition: LayoutTransition?,
        container: ViewGroup?,
        view: View?,
        transitionType: Int
    ) {
    }

    override fun endTransition(
        transition: LayoutTransition?,
        container: ViewGroup?,
        view: View?,
        transitionType: Int
    ) {
        // The duration change is posted to the container's message queue, so it takes effect only
        // after the transition that just ended.
        this.container.postDelayed({
            layoutTransition.setDuration(duration)
        },100)
        layoutTransition.removeTransitionListener(this)
    }
}
