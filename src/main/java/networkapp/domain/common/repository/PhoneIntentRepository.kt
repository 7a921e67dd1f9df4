/*
 * Declares phone and contact capabilities, with each action returning a nullable Intent.
 */
package networkapp.domain.common.repository

import android.content.Intent

interface PhoneIntentRepository {
    val canReadContact: Boolean

    fun hasPhoneFeature() :Boolean

    fun dialCall(number: String): Intent?

    fun addContact(number: String): Intent?

    fun seeContact(id: Long): Intent?
}
