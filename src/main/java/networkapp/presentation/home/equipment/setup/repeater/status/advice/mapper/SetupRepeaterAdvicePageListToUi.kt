/*
 * Builds the whole advice screen model from an ordered list of pages and a toolbar title resource.
 * Each page goes through the title, description and image mappers and keeps its position in the
 * list. The next and done buttons use fixed resources, and an empty list gives a model with no
 * pages.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.advice.mapper

import android.content.Context

import fr.evlevel.lib.ui.components.advice.model.AdviceUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

import networkapp.presentation.home.equipment.setup.repeater.status.advice.model.SetupRepeaterAdvicePage

class SetupRepeaterAdvicePageListToUi(val context: Context) : (List<SetupRepeaterAdvicePage>, Int) -> AdviceUi {

    private val imageMapper = ImageMapper()
    private val titleMapper = TitleMapper()
    /**
     * Only the description mapper takes the context, which it needs to format the MoreRepeaters
     * text.
     */
    private val descriptionMapper = DescriptionMapper(context)

    /**
     * Here title is a string resource id for the toolbar, not a page title.
     */
    override operator fun invoke(pages: List<SetupRepeaterAdvicePage>, title: Int): AdviceUi =
        AdviceUi(
            toolbarTitle = ParametricStringUi(ParametricStringUi.StringResource(title)),
            pages = pages.map { page ->
                AdviceUi.Page.createFromRes(
                    title = titleMapper(page),
                    message = descriptionMapper(page),
                    image = imageMapper(page),
                )
            },
            button = AdviceUi.Button(
                nextButton = R.string.setup_repeater_advice_next,
                endButton = R.string.done,
            ),
        )
}
