/*
 * Picks the display name for a voicemail entry. A contact gets the contact's name, an unknown
 * caller gets the formatted number, and every other case gets the default caller string.
 */
package networkapp.presentation.home.details.phone.message.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.home.details.phone.common.mapper.PhoneNumberToUi
import networkapp.presentation.home.details.phone.message.model.PhoneMessage

internal class MessageItemLabelMapper(context: Context) : (PhoneMessage) -> String {

    private val defaultLabel = context.getString(R.string.phone_call_default_name)
    private val numberFormatter = PhoneNumberToUi()

    /**
     * With no else branch, this when must cover every PhoneMessage subtype, so a new subtype will
     * not compile until it is handled here. An Unknown message without a number falls back to the
     * default label.
     */
    override fun invoke(message: PhoneMessage): String = when (message) {
        is PhoneMessage.Anonymous -> defaultLabel
        is PhoneMessage.Identified.Contact -> message.contactInfo.name
        is PhoneMessage.Identified.Unknown -> message.phoneNumber?.let(numberFormatter) ?: defaultLabel
    }
}
