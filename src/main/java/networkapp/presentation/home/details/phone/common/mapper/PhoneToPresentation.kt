/*
 * Assembles the presentation Phone from a domain Phone with three sub-mappers: one for the call
 * number, one for the pager data and one for the tab configuration.
 */
package networkapp.presentation.home.details.phone.common.mapper

import networkapp.domain.equipment.model.Phone
import networkapp.presentation.home.details.phone.common.model.Phone as PhoneView

internal class PhoneToPresentation : (Phone) -> PhoneView {

	private val tabConfigMapper = PhoneToTabConfiguration()
	private val pagerDataMapper = PhoneToPagerData()
	private val phoneNumberMapper = PhoneNumberToPresentation()
	override fun invoke(phone: Phone): PhoneView {
		return PhoneView(
			callNumber = with(phone) {
				// A null call number stays null and is not passed to the mapper.
				callNumber?.let { phoneNumberMapper.invoke(it) }
			},
			pagerData = pagerDataMapper.invoke(phone),
			tabConfiguration = tabConfigMapper.invoke(phone)
		)
	}
}
