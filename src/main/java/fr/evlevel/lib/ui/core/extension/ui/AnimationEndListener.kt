/*
 * Animation listener that runs the given action when an animation ends and ignores its start and
 * repeat events.
 */
package fr.evlevel.lib.ui.core.extension.ui

import android.view.animation.Animation

class AnimationEndListener(
    private val endAction: () -> Unit
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        endAction()
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
