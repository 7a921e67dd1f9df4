/*
 * Turns a string resource id into a message button styled with the minor button theme attribute.
 */
package common.presentation.messaging.display.bottom.mapper

import androidx.annotation.StringRes
import common.presentation.messaging.common.model.MessageUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi

class BottomMessageSecondaryButtonFromResource : (Int) -> MessageUi.Button {

    /**
     * The label has the same shape as the outlined mapper's, except that its final flag is true.
     */
    override fun invoke(text: Int): MessageUi.Button =
        MessageUi.Button(style = fr.evlevel.network.R.attr.materialButtonMinorStyle,
            label = ParametricStringUi(ParametricStringUi.StringResource(text), emptyList(), true),
        )
}
