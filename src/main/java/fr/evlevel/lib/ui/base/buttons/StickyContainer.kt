/*
 * Contract for views that rebuild their background tint on demand.
 */
package fr.evlevel.lib.ui.base.buttons

interface StickyContainer {
    fun updateBackgroundColor()
}
