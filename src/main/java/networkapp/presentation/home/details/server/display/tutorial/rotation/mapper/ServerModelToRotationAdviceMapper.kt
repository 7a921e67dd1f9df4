/*
 * Turns a UI box model into a one-page rotation tutorial, with a title, a description, a
 * model-specific image and a button label.
 */
package networkapp.presentation.home.details.server.display.tutorial.rotation.mapper

import fr.evlevel.lib.ui.components.advice.model.AdviceUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

import networkapp.presentation.home.details.server.details.model.Server

class ServerModelToRotationAdviceMapper : (Server.Model) -> AdviceUi {
    override fun invoke(model: Server.Model): AdviceUi {
        // Only Pop gets its own image. Every other model, including models that may not rotate,
        // falls back to the Ultra image.
        val drawable = when (model) {
            Server.Model.Pop -> R.drawable.img_rotate_pop
            else -> R.drawable.img_rotate_ultra
        }
        // Neither string takes format arguments, so each is passed an empty list.
        val page = AdviceUi.Page.createFromRes(
            ParametricStringUi(
                ParametricStringUi.StringResource(R.string.server_display_help_rotate_title),
                emptyList(),
                false,
            ),
            ParametricStringUi(
                ParametricStringUi.StringResource(R.string.server_display_help_rotate_desc),
                emptyList(),
                false,
            ),
            drawable,
        )
        // The button label is a plain string resource, not a `ParametricStringUi`.
        return AdviceUi(
            page,
            R.string.server_display_help_rotate_button,
        )
    }
}
