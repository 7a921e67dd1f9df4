package fr.evlevel.lib.ui.components.dialog.tooltip

import android.view.View

// Ignores the given close listener.
internal class IconTitleTextNoOpClickSetter : (View.OnClickListener) -> Unit {
        /**
         * Any listener given here is discarded rather than kept.
         */
        override fun invoke(listener: View.OnClickListener) = Unit
    }
