/*
 * Maps a domain ContactInfo to PhoneContactInfo by copying its id and name. Any photo URI gets an
 * extra "seed" query parameter.
 */
package networkapp.presentation.home.details.phone.common.mapper

import networkapp.domain.system.model.ContactInfo
import networkapp.presentation.home.details.phone.common.model.PhoneContactInfo

internal class PhoneContactInfoToPresentation : (ContactInfo) -> PhoneContactInfo {

	/**
	 * The seed is drawn once, when the mapper is built. Every URI from one instance carries the
	 * same value, while separate instances almost surely differ. A null photoUri stays null.
	 */
	private val randomSeed = (Math.random() * 10000).toString()
	override fun invoke(contactInfo: ContactInfo): PhoneContactInfo {
		return PhoneContactInfo(
			id = contactInfo.id,
			uri = contactInfo.photoUri?.buildUpon()?.appendQueryParameter("seed", randomSeed)?.build(),
			name = contactInfo.name,
		)
	}
}
