package fr.evlevel.lib.ui.components.dialog.tooltip

import android.view.View

// Ignores the given close listener.
internal class IconTextNoOpClickSetter : (View.OnClickListener) -> Unit {
        /**
         * Listeners passed here are dropped, not stored for later.
         */
        override fun invoke(listener: View.OnClickListener) = Unit
    }
