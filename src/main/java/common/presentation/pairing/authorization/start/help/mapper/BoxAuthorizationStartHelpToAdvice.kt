/*
 * Builds the authorization help advice for a supported box. It has a single page with a fixed
 * title, description and info note, and a custom layout whose image PageContentMapper picks for
 * the box type. The binder puts that image's drawable into the layout's image view, and the advice
 * adds a header and a closing button.
 */
package common.presentation.pairing.authorization.start.help.mapper

import common.presentation.common.model.BoxType
import fr.evlevel.lib.ui.components.advice.model.AdviceUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PairingBoxAuthorizationHelpImageBinding

class BoxAuthorizationStartHelpToAdvice : (BoxType.Supported) -> AdviceUi {

    override fun invoke(type: BoxType.Supported): AdviceUi {
        val pages = listOf(
            AdviceUi.Page.createFromCustomLayout(
                title = ParametricStringUi.create(R.string.pairing_box_authorize_help_title),
                message = ParametricStringUi.create(R.string.pairing_box_authorize_help_description),
                customLayout = R.layout.pairing_box_authorization_help_image,
                ui = PageContentMapper.invoke(type),
                binder = { view, image ->
                    // Reuse the binding cached on the view, or create and cache it
                    val binding = view.getTag(R.id.view_binding) as? PairingBoxAuthorizationHelpImageBinding
                        ?: PairingBoxAuthorizationHelpImageBinding.bind(view).also {
                            // Caching the binding under the view_binding tag lets later binds of
                            // the same view reuse it instead of calling bind(view) again.
                            view.setTag(R.id.view_binding, it)
                        }

                    binding.image.setImageResource(image.imageRes)
                },
                note = AdviceUi.Page.Note.Info(ParametricStringUi.create(R.string.pairing_box_authorize_help_info))
            )
        )

        // The button gets a raw string resource id, while the header and the page texts are
        // wrapped in ParametricStringUi.
        return AdviceUi(
            ParametricStringUi.create(R.string.pairing_box_authorize_help_header),
            pages,
            AdviceUi.Button(R.string.pairing_box_authorize_help_button)
        )
    }
}
