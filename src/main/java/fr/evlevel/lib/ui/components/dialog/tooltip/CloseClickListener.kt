/*
 * Adapts a no-argument close callback to a click listener that ignores the clicked view.
 */
package fr.evlevel.lib.ui.components.dialog.tooltip

import android.view.View

internal class CloseClickListener(private val onClose: () -> Unit) : View.OnClickListener {
        override fun onClick(view: View?) {
            onClose()
        }
    }
