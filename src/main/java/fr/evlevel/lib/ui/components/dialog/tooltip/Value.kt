/*
 * Wraps a single width in pixels, fixed at construction.
 */
package fr.evlevel.lib.ui.components.dialog.tooltip

class Value(
            val pixelWidth: Int
        )
