/*
 * Turns one page of a standby advice into an AdviceUi.Page backed by a custom layout. The title
 * and message depend only on the page, while the content model depends on both the page and the
 * advice. CustomPageContentViewHolder is passed as the binder for that layout.
 */
package networkapp.presentation.network.wifiplanning.help.advice.mapper

import fr.evlevel.lib.ui.components.advice.model.AdviceUi
import fr.evlevel.network.R
import networkapp.presentation.network.wifiplanning.help.advice.model.StandbyAdvice
import networkapp.presentation.network.wifiplanning.help.advice.ui.CustomPageContentViewHolder

internal class PageMapper : (StandbyAdvice, StandbyAdvicePage) -> AdviceUi.Page {
    val titleMapper = PageTitleMapper()
    val messageMapper = PageMessageMapper()
    val contentMapper = PageContentMapper()

    /**
     * Arguments come in the order advice then page, which is the reverse of the order
     * PageContentMapper takes.
     */
    override fun invoke(advice: StandbyAdvice, page: StandbyAdvicePage): AdviceUi.Page {
        return AdviceUi.Page.createFromCustomLayout(
            title = titleMapper(page),
            message = messageMapper(page),
            customLayout = R.layout.standby_mode_help_page_content,
            ui = contentMapper(page, advice),
            binder = ::CustomPageContentViewHolder
        )
    }
}
