/*
 * Builds a single advice page for a box type, with fixed shutdown-advice title and description
 * strings resolved through the context and an image chosen by Page1ImageMapper.
 */
package networkapp.presentation.start.shutdown.advice.mapper

import android.content.Context
import common.presentation.common.model.BoxType
import fr.evlevel.lib.ui.components.advice.model.AdviceUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

class PageMapper(val context: Context) : (BoxType) -> AdviceUi.Page {

    val imageMapper = Page1ImageMapper()

    override fun invoke(boxType: BoxType): AdviceUi.Page {
        // Only the image depends on boxType; both strings are read from resources on every call,
        // so they follow the context's current configuration.
        return AdviceUi.Page.createFromRes(
            ParametricStringUi.createFromRawString(context.getString(R.string.server_shutdown_advice_title)),
            ParametricStringUi.createFromRawString(context.getString(R.string.server_shutdown_advice_desc)),
            imageMapper(boxType)
        )
    }
}
