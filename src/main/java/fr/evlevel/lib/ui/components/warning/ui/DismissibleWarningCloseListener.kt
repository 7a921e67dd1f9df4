package fr.evlevel.lib.ui.components.warning.ui

import android.view.View

/**
 * Click listener closing a warning card.
 */
class DismissibleWarningCloseListener(private val holder: DismissibleWarningViewHolder) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // What closing does is left to the holder's callback.
        holder.onClose.invoke()
    }
}
