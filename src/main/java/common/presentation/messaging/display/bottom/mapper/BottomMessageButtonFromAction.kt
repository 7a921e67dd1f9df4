/*
 * Turns a message action into an outlined-style button whose label is the action's text, wrapped
 * as a raw string with no format arguments.
 */
package common.presentation.messaging.display.bottom.mapper

import common.presentation.messaging.common.model.Message
import common.presentation.messaging.common.model.MessageUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

internal class BottomMessageButtonFromAction : Function1<Message.Action, MessageUi.Button> {

    override fun invoke(action: Message.Action): MessageUi.Button =
        MessageUi.Button(
            label = ParametricStringUi(ParametricStringUi.RawString(action.text), emptyList(), false),
            style = R.attr.materialButtonOutlinedStyle,
        )
}
