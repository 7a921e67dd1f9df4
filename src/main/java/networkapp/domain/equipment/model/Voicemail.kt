/*
 * Models a voicemail as anonymous, from a known contact, or from a number with no contact. Every
 * kind exposes a date and a read flag.
 */
package networkapp.domain.equipment.model

import java.util.Date

import networkapp.domain.system.model.ContactInfo

sealed interface Voicemail: Comparable<Voicemail> {

    val date: Date
    val isRead: Boolean

    class Anonymous(val id: String, override val date: Date, val durationSec: Long, override val isRead: Boolean) : Voicemail {
        /**
         * Every kind compares by date alone, so sorting a mixed list puts the oldest first. Equal
         * dates compare as 0 even when other fields differ.
         */
        override fun compareTo(other: Voicemail) = date.compareTo(other.date)
    }

    sealed interface Identified : Voicemail {
        class Contact(val id: String, override val date: Date, val durationSec: Long, override val isRead: Boolean, val phoneNumber: PhoneNumber?, val contactInfo: ContactInfo) : Identified {
            override fun compareTo(other: Voicemail) = date.compareTo(other.date)
        }

        /**
         * Has Contact's fields minus contactInfo, which VoiceMailUnknownToContactMapper adds.
         */
        class Unknown(val id: String, override val date: Date, val durationSec: Long, override val isRead: Boolean, val phoneNumber: PhoneNumber?) : Identified {
            override fun compareTo(other: Voicemail) = date.compareTo(other.date)
        }
    }
}
