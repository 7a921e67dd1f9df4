/*
 * Turns a string resource id into a message button styled with the outlined Material button theme
 * attribute.
 */
package common.presentation.messaging.display.bottom.mapper

import androidx.annotation.StringRes
import common.presentation.messaging.common.model.MessageUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi

class BottomMessageButtonFromResource : (Int) -> MessageUi.Button {

    /**
     * The label keeps the id unresolved, with no format arguments.
     */
    override fun invoke(text: Int): MessageUi.Button =
        MessageUi.Button(style = fr.evlevel.network.R.attr.materialButtonOutlinedStyle,
            label = ParametricStringUi(ParametricStringUi.StringResource(text), emptyList(), false)
        )
}
