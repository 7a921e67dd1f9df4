/*
 * Binds a main action row. It loads and tints the action's icon, sets the More toggle's checked
 * state and colors the text. It then strokes the background outline and installs the click
 * callback. More and Main share all of this binding code and exist as separate types for the
 * adapter's view types.
 */
package common.presentation.common.ui.bottomsheet.ui

import android.view.View
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import androidx.core.content.ContextCompat
import common.presentation.common.ui.bottomsheet.model.ActionPickerListItem
import common.presentation.common.ui.bottomsheet.model.ActionPickerListItemMore
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.ActionPickerItemMainBinding

internal sealed class ActionMainViewHolder(containerView: View) :
    ItemViewHolder<ActionPickerListItem>(containerView) {

    class More(override val containerView: View) : ActionMainViewHolder(containerView)
    class Main(override val containerView: View) : ActionMainViewHolder(containerView)

    override fun bind(data: ActionPickerListItem, onClick: ((View, ActionPickerListItem) -> Unit)?) {
        // The binding is cached on the view tag so it is only created once per view
        val binding = containerView.getTag(R.id.view_binding) as? ActionPickerItemMainBinding
            ?: ActionPickerItemMainBinding.bind(containerView).also {
                containerView.setTag(R.id.view_binding, it)
            }
        val action = data.action

        /**
         * mutate() gives this row its own drawable state, so setting a tint here does not change
         * other drawables loaded from the same resource.
         */
        val icon = ContextCompat.getDrawable(binding.actionMainItemImage.context, action.icon)?.mutate()?.also { icon ->
            val iconTint = action.iconTint
            if (iconTint != null) {
                val color = binding.actionMainItemImage.context.resolveColor(iconTint)
                // Layers with this id keep their own colors
                val doNotTintLayerId = R.id.no_tint
                when (icon) {
                    is LayerDrawable -> {
                        // Each layer is tinted except those with the no_tint id. A drawable that
                        // is not a LayerDrawable is tinted as a whole.
                        for (i in 0 until icon.numberOfLayers) {
                            val layerId = icon.getId(i)
                            if (!listOf(doNotTintLayerId).contains(layerId)) {
                                val layer = icon.getDrawable(i)
                                layer.setTint(color)
                            }
                        }
                    }
                    else -> {
                        icon.setTint(color)
                    }
                }
            }
        }
        /**
         * When the drawable cannot be loaded, the view keeps whatever image it already had.
         */
        if (icon != null) {
            binding.actionMainItemImage.setImageDrawable(icon)
        }

        /**
         * Only More rows carry a checked state. ActionListItemMapper sets it to the opposite of
         * isExpended.
         */
        if (data is ActionPickerListItemMore) {
            binding.actionMainItemImage.isChecked = data.isChecked
        }

        binding.actionMainItemText.setTextColor(requireContext().resolveColor(action.textTint))
        binding.actionMainItemText.setText(action.name)

        /**
         * The stroke is applied only when the background is a LayerDrawable whose
         * action_main_outline_line layer is a GradientDrawable. Otherwise the shape tint goes
         * unused.
         */
        val shapeTint = requireContext().resolveColor(action.shapeTint)
        (binding.actionMainItemImage.background as? LayerDrawable)?.let {
            (it.findDrawableByLayerId(R.id.action_main_outline_line) as? GradientDrawable)?.let { outlineLine ->
                val strokePixelWidth = binding.actionMainItemImage.resources
                    .getDimensionPixelSize(R.dimen.action_main_outlined_stroke_width)
                outlineLine.setStroke(strokePixelWidth, shapeTint)
            }
        }

        /**
         * The listener is set again on every bind, so it always reports the item currently shown.
         * With a null onClick, clicks do nothing.
         */
        containerView.setOnClickListener {
            onClick?.invoke(it, data)
        }
    }
}
