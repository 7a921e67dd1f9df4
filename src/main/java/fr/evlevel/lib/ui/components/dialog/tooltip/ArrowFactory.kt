/*
 * Builds a tooltip arrow from a drawable resource and a colour, both resolved through the context
 * of the layout's root view each time it is invoked.
 */
package fr.evlevel.lib.ui.components.dialog.tooltip

import fr.evlevel.lib.ui.core.extension.resources.getColorStateListCompat
import fr.evlevel.network.R

internal class ArrowFactory(private val layout: Tooltip.Layout) :() -> Tooltip.Layout.Arrow {
        override fun invoke(): Tooltip.Layout.Arrow {
            val arrowDrawable = layout.root.context.getDrawable(R.drawable.tooltip_arrow)
            // Takes only the default colour, so any per-state colours in the list are dropped.
            val arrowColor = layout.root.context.getColorStateListCompat(R.color.tooltip_background_color).defaultColor
            return Tooltip.Layout.Arrow(
                drawable = arrowDrawable,
                color = arrowColor
            )
        }
    }
