/*
 * Derives the action picker's header icon for a message, or null when contact reading is not
 * allowed. It picks a URI and a text from the message kind. It then reduces the text to first
 * letters and passes the resulting image model to the shared icon mapper.
 */
package networkapp.presentation.home.details.phone.action.voicemail.mapper

import common.presentation.common.ui.bottomsheet.model.ActionPickerUi
import networkapp.presentation.home.details.phone.action.common.mapper.PhoneImageUiToActionIconMapper
import networkapp.presentation.home.details.phone.common.mapper.PhoneNameToFirstLettersMapper
import networkapp.presentation.home.details.phone.common.mapper.PhoneNumberToUi
import networkapp.presentation.home.details.phone.common.model.PhoneImageUi
import networkapp.presentation.home.details.phone.common.model.PhoneMessageAction
import networkapp.presentation.home.details.phone.message.model.PhoneMessage

internal class PhoneMessageToImageUi : (PhoneMessageAction.Message) -> ActionPickerUi.Icon? {
    private val firstLettersMapper = PhoneNameToFirstLettersMapper()
    private val numberFormatter = PhoneNumberToUi()
    private val iconMapper = PhoneImageUiToActionIconMapper()

    override fun invoke(messageAction: PhoneMessageAction.Message): ActionPickerUi.Icon? =
        if (messageAction.capabilities.canReadContact) {
            // Anonymous messages give neither URI nor text; unknown callers give only their
            // formatted number, if they have one; contacts give their picture URI and name.
            val (uri, text) = when (val message = messageAction.message) {
                is PhoneMessage.Anonymous -> null to null
                is PhoneMessage.Identified.Unknown -> null to message.phoneNumber?.let(numberFormatter)
                is PhoneMessage.Identified.Contact -> message.contactInfo.uri to message.contactInfo.name
            }

            PhoneImageUi(uri, text.let(firstLettersMapper))
        } else {
            null
        }.let { ui ->
            ui?.let(iconMapper)
        }
}
