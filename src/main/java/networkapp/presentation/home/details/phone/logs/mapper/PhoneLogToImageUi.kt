/*
 * Builds the avatar data for a call row, but only when reading contacts is allowed; otherwise it
 * returns null and no image is shown. A known contact gives its picture uri and name, an unknown
 * caller gives only its name, and an anonymous call gives neither.
 */
package networkapp.presentation.home.details.phone.logs.mapper

import networkapp.presentation.home.details.phone.common.mapper.PhoneNameToFirstLettersMapper
import networkapp.presentation.home.details.phone.common.model.PhoneCall
import networkapp.presentation.home.details.phone.common.model.PhoneImageUi
import networkapp.presentation.home.details.phone.logs.model.PhoneFeatures

class PhoneLogToImageUi(
    private val capabilities: PhoneFeatures,
) : (PhoneCall) -> PhoneImageUi? {
    private val firstLettersMapper = PhoneNameToFirstLettersMapper()

    override fun invoke(call: PhoneCall): PhoneImageUi? {
        return if (capabilities.canReadContact) {
            val (uri, firstLetters) = when (call) {
                is PhoneCall.Identified.Contact -> call.contactInfo.uri to call.contactInfo.name
                is PhoneCall.Identified.Unknown -> null to call.name
                is PhoneCall.Anonymous -> null to null
            }
            PhoneImageUi(uri, firstLettersMapper(firstLetters))
        } else {
            null
        }
    }
}
