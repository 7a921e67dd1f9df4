/*
 * Builds an outlined-style message button whose label is the given text used as-is, not looked up
 * as a resource, with no format arguments.
 */
package common.presentation.messaging.display.bottom.mapper

import common.presentation.messaging.common.model.MessageUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi

class BottomMessageButtonFromString : (String) -> MessageUi.Button {
    override fun invoke(text: String): MessageUi.Button = MessageUi.Button(
        style = fr.evlevel.network.R.attr.materialButtonOutlinedStyle,
        label = ParametricStringUi(ParametricStringUi.RawString(text), emptyList(), false)
    )
}
