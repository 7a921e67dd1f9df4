/*
 * Copies three capability flags one to one into PhoneFeatures, with canChangeAudioOutput becoming
 * canChangeOutput. No other field of PhoneCapabilities is read.
 */
package networkapp.presentation.home.details.phone.common.mapper

import networkapp.domain.equipment.model.PhoneCapabilities
import networkapp.presentation.home.details.phone.logs.model.PhoneFeatures

class PhoneCapabilitiesToUiMapper : (PhoneCapabilities) -> PhoneFeatures {

	override fun invoke(capabilities: PhoneCapabilities): PhoneFeatures {
		return PhoneFeatures(
			canCall = capabilities.canCall,
			canReadContact = capabilities.canReadContact,
			canChangeOutput = capabilities.canChangeAudioOutput
		)
	}
}
