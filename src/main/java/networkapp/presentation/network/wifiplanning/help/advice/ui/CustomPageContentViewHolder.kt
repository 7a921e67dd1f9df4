package networkapp.presentation.network.wifiplanning.help.advice.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.presentation.databinding.StandbyModeHelpPageContentBinding
import networkapp.presentation.network.wifiplanning.help.advice.model.CustomPageContentUi

/**
 * Binds one standby help page's custom content: its image, and its eco label when the page has one.
 */
class CustomPageContentViewHolder(
    override val containerView: View,
    ui: CustomPageContentUi,
) : LayoutContainer {

    init {
        val binding = StandbyModeHelpPageContentBinding.bind(containerView)
        binding.image.setImageResource(ui.imageRes)
        binding.ecoLabel.visibility = if (ui.ecoLabel == null) View.GONE else View.VISIBLE
        ui.ecoLabel?.let(binding.ecoLabel::setText)
    }
}
