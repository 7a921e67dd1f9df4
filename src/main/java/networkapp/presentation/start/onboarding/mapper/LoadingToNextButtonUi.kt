/*
 * Converts a domain PhoneNumber to the presentation PhoneNumber by copying rawNumber and
 * isNational unchanged.
 */
package networkapp.presentation.start.onboarding.mapper

import networkapp.domain.equipment.model.PhoneNumber

class LoadingToNextButtonUi : (PhoneNumber) -> networkapp.presentation.home.details.phone.common.model.PhoneNumber {
    override fun invoke(phoneNumber: PhoneNumber) =
        networkapp.presentation.home.details.phone.common.model.PhoneNumber(phoneNumber.rawNumber, phoneNumber.isNational)
}
