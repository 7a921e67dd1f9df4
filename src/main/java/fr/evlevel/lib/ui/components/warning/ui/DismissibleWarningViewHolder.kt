package fr.evlevel.lib.ui.components.warning.ui

import android.view.View
import fr.evlevel.lib.ui.components.databinding.DismissibleWarningCardBinding

/**
 * Manages the [DismissibleWarningCardBinding] view.
 */
class DismissibleWarningViewHolder(
    view: View,
    val binding: DismissibleWarningCardBinding,
    val onAction: () -> Unit,
    val onClose: () -> Unit
) {
    fun showBinding(show: Boolean) {
        // GONE also frees the card's layout space, unlike INVISIBLE.
        binding.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Click listener form of [onAction]. */
    fun action(view: View) = onAction()

    /** Click listener form of [onClose]. */
    fun close(view: View) = onClose()
}
