/*
 * Inflates the tooltip icon-and-text binding, fills its title and icon from the given IconText,
 * and hides the label.
 */
package fr.evlevel.lib.ui.components.dialog.tooltip

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import fr.evlevel.lib.ui.components.databinding.TooltipIconTextBinding

internal class IconTextBindingFactory(
        private val context: Context,
        private val text: Tooltip.Layout.IconText
    ) : () -> TooltipIconTextBinding {
        override fun invoke(): TooltipIconTextBinding =
            TooltipIconTextBinding.inflate(LayoutInflater.from(context)).apply {
                title.text = text.text.toString(context)
                label.isVisible = false
                icon.setImageResource(text.iconRes)

                // Stores the close view's setOnClickListener on the model, so that calling it
                // later attaches the close action to this inflated view.
                text.closeViewFunction = close::setOnClickListener
            }
    }
