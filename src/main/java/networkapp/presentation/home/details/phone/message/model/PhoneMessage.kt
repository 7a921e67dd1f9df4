/*
 * Represents a voicemail as a parcelable sealed hierarchy with three concrete kinds: anonymous,
 * from a known contact, or from an unknown caller. The shared fields sit on the interface, so list
 * and player code can read them without checking the kind.
 */
package networkapp.presentation.home.details.phone.message.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import networkapp.presentation.home.details.phone.common.model.PhoneContactInfo
import networkapp.presentation.home.details.phone.common.model.PhoneNumber
import java.util.Date

/**
 * A voicemail message of the phone line.
 */
sealed interface PhoneMessage : Parcelable {
    val id: String
    val date: Date
    val durationSec: Long
    val isRead: Boolean

    @Parcelize
    data class Anonymous(
        override val id: String,
        override val date: Date,
        override val durationSec: Long,
        override val isRead: Boolean,
    ) : PhoneMessage

    /**
     * The caller is identified, yet phoneNumber can still be null; only Contact adds contact info.
     */
    sealed interface Identified : PhoneMessage {
        val phoneNumber: PhoneNumber?

        @Parcelize
        data class Contact(
            override val id: String,
            override val date: Date,
            override val durationSec: Long,
            override val isRead: Boolean,
            override val phoneNumber: PhoneNumber?,
            val contactInfo: PhoneContactInfo,
        ) : Identified

        @Parcelize
        data class Unknown(
            override val id: String,
            override val date: Date,
            override val durationSec: Long,
            override val isRead: Boolean,
            override val phoneNumber: PhoneNumber?,
        ) : Identified
    }
}
