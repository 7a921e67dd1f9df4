package networkapp.presentation.network.wifiplanning.help.advice.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer

class CustomPageContentViewHolder: LayoutContainer {
    /**
     * Always null, so this holder exposes no container view.
     */
    override val containerView: View
        get() = null

}
