/*
 * Looks up contact info for a possibly null number, or returns null.
 */
package networkapp.domain.system.repositories

import networkapp.domain.system.model.ContactInfo

interface ContactProviderRepository {
    fun getContactInfo(number: String?): ContactInfo?
}
