package fr.evlevel.lib.ui.core.extension.ui

/**
 * resizeViewOnIme reports through this: a fraction on each IME animation frame, and the visibility
 * on every insets pass.
 */
interface ImeCallback {
    /**
     * Called on each progress step of the IME animation.
     *
     * @param fraction the interpolated fraction of the IME animation
     */
    fun onAnimate(fraction: Float)

    /**
     * Called when the effective visibility changes.
     *
     * @param visible the new visibility
     */
    fun onVisibilityChange(visible: Boolean)
}
