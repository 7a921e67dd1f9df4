/*
 * Builds the phone screen's pager contents, namely the call list and the voicemail list. Each list
 * is mapped together with the phone's capabilities. Both sub-mappers are created once per instance
 * and reused on every call.
 */
package networkapp.presentation.home.details.phone.common.mapper

import networkapp.domain.equipment.model.Phone
import networkapp.domain.equipment.model.PhoneCapabilities
import networkapp.presentation.home.details.phone.common.model.Phone.PagerData
import networkapp.presentation.home.details.phone.logs.mapper.PhoneCallsToPresentation
import networkapp.presentation.home.details.phone.message.mapper.MessagesToPresentation

class PhoneToPagerData : (Phone) -> PagerData {

	private val callsMapper = PhoneCallsToPresentation()
	private val messageMapper = MessagesToPresentation()
	override fun invoke(phone: Phone): PagerData {
		return PagerData(
			phoneCalls = callsMapper(phone.phoneCalls, phone.capabilities),
			phoneMessages = messageMapper(
				phone.voicemails,
				phone.capabilities,
				PhoneCapabilities.AudioOutput.PHONE
			)
		)
	}
}
