/*
 * Inflates the same icon-and-text tooltip binding, but fills both the title and the label, from
 * the IconTitleText's title and description text.
 */
package fr.evlevel.lib.ui.components.dialog.tooltip

import android.content.Context
import android.view.LayoutInflater
import fr.evlevel.lib.ui.components.databinding.TooltipIconTextBinding

internal class IconTitleTextBindingFactory(
        private val context: Context,
        private val text: Tooltip.Layout.IconTitleText
    ) : () -> TooltipIconTextBinding {
        override fun invoke(): TooltipIconTextBinding =
            TooltipIconTextBinding.inflate(LayoutInflater.from(context)).apply {
                title.text = text.titleText.toString(context)
                label.text = text.descText.toString(context)
                icon.setImageResource(text.iconRes)

                // Stores the close view's click-listener setter on the model, so that calling it
                // later wires the close button of this binding.
                text.closeViewFunction = close::setOnClickListener
            }
    }
