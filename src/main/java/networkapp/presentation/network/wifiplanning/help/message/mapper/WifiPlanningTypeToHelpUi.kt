/*
 * Turns each help message kind into a MessageUi for a bottom message. Both kinds share the same
 * title, tint, raw image and button; only the description string differs. Because the when is an
 * expression, adding a message kind needs a branch here before the code compiles.
 */
package networkapp.presentation.network.wifiplanning.help.message.mapper

import common.presentation.messaging.common.model.MessageUi
import common.presentation.messaging.display.bottom.mapper.BottomMessageButtonFromResource

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

import networkapp.presentation.network.wifiplanning.help.message.model.WifiPlanningMessage

class WifiPlanningTypeToHelpUi : (WifiPlanningMessage) -> MessageUi {

    val buttonMapper = BottomMessageButtonFromResource()

    override fun invoke(message: WifiPlanningMessage): MessageUi {
        val (title, description) = when (message) {
            WifiPlanningMessage.Help -> {
                R.string.wifi_planning_help_dialog_title.toParametricString() to
                    R.string.wifi_planning_help_dialog_message.toParametricString()
            }
            WifiPlanningMessage.StandbyHelp -> {
                R.string.wifi_planning_help_dialog_title.toParametricString() to
                    R.string.wifi_planning_help_dialog_message_standby.toParametricString()
            }
        }

        // The trailing null is passed by position after the named arguments, so it fills whichever
        // parameter follows button.
        return MessageUi(
            title = title,
            titleBgTintRes = R.attr.colorOk,
            desc = description,
            image = MessageUi.Image.Raw(R.raw.wifi_planning_help),
            button = buttonMapper(R.string.wifi_planning_help_dialog_button),
            null,
        )
    }
}

/**
 * Wraps a string resource id with no format arguments.
 */
private fun Int.toParametricString(): ParametricStringUi =
    ParametricStringUi(ParametricStringUi.StringResource(this), emptyList(), false)
