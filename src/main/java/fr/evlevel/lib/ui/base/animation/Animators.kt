package fr.evlevel.lib.ui.base.animation

import android.animation.ObjectAnimator

/**
 * Set animation's duration if [ms] is not null
 * @param ms The milliseconds duration
 */
fun ObjectAnimator.withDuration(ms: Long?) {
    // A null [ms] keeps the animator's current duration rather than resetting it.
    ms?.let { duration = ms }
}
