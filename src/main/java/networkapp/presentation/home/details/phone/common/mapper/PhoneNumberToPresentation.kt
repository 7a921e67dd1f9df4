/*
 * Copies a domain PhoneNumber's raw number and isNational flag into the presentation PhoneNumber.
 * Both types share a simple name, so the presentation one is written with its full package path.
 */
package networkapp.presentation.home.details.phone.common.mapper

import networkapp.domain.equipment.model.PhoneNumber

internal class PhoneNumberToPresentation :
	(PhoneNumber) -> networkapp.presentation.home.details.phone.common.model.PhoneNumber {

	override fun invoke(phoneNumber: PhoneNumber): networkapp.presentation.home.details.phone.common.model.PhoneNumber {
		return networkapp.presentation.home.details.phone.common.model.PhoneNumber(
			rawNumber = phoneNumber.rawNumber,
			isNational = phoneNumber.isNational
		)
	}
}
