/*
 * Maps a CallAccount to a PhoneAccount whose phone number is the account's raw number run through
 * a PhoneNumberParser.
 */
package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.CallAccount
import networkapp.domain.equipment.model.PhoneAccount

internal class PhoneAccountToDomainMapper(
    private val phoneNumberParser: PhoneNumberParser,
) : (CallAccount) -> PhoneAccount {

    /**
     * Uses a fresh default parser.
     */
    constructor() : this(PhoneNumberParser())

    override fun invoke(account: CallAccount): PhoneAccount {
        val number = phoneNumberParser(account.phoneNumber)
        return PhoneAccount(
            phoneNumber = number
        )
    }
}
