/*
 * Builds the MessageUi for an enrollment message, using a fixed enrollment image and an ok-tinted
 * title. The title, description and single button label come from the message.
 */
package common.presentation.messaging.message.mapper

import common.presentation.messaging.common.model.MessageUi
import common.presentation.messaging.remote.model.EnrollmentMessage
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

class EnrollmentMessageMapper : (EnrollmentMessage) -> MessageUi {

    override operator fun invoke(message: EnrollmentMessage): MessageUi {
        // Each text is passed as a raw string with no arguments, and only desc is marked as
        // formatted. The button uses the outlined Material style, and there is no secondary
        // button.
        return MessageUi(
            title = ParametricStringUi(ParametricStringUi.RawString(message.title), emptyList(), false),
            titleBgTintRes = R.attr.colorOk,
            desc = ParametricStringUi(ParametricStringUi.RawString(message.desc), emptyList(), formattedText = true),
            image = MessageUi.Image.Resource(R.drawable.img_enrolment),
            button = MessageUi.Button(
                style = com.google.android.material.R.attr.materialButtonOutlinedStyle,
                label = ParametricStringUi(ParametricStringUi.RawString(message.action.text), emptyList(), false)
            ),
            secondaryButton = null
        )
    }
}
