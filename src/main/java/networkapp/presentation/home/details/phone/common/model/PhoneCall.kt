/*
 * Models one call-log entry as a sealed set of parcelable variants. A call is either anonymous
 * with no number, or identified with a number that either matches a contact or comes with an
 * optional name. Each variant orders itself against any other call by date alone, so sorting a
 * mixed list puts the oldest call first.
 */
package networkapp.presentation.home.details.phone.common.model

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import networkapp.presentation.home.details.phone.logs.model.PhoneCallType

sealed interface PhoneCall : Comparable<PhoneCall>, Parcelable {
    val id: Long
    val date: Date
    val durationInSecond: Int
    val type: PhoneCallType
    val isNew: Boolean

    @Parcelize
    class Anonymous(override val id: Long,
                    override val date: Date,
                    override val durationInSecond: Int,
                    override val type: PhoneCallType,
                    override val isNew: Boolean
    ) : PhoneCall {
        /**
         * Id, duration, type and isNew are ignored, so two different calls with the same date
         * compare as 0.
         */
        override fun compareTo(other: PhoneCall): Int = date.compareTo(other.date)
    }


    /**
     * Shared supertype for calls whose number is known, so callers can read phoneNumber without
     * first telling a contact from an unknown caller.
     */
    sealed interface Identified : PhoneCall {

        val phoneNumber: PhoneNumber

        @Parcelize
        class Contact(override val id: Long,
                      override val date: Date,
                      override val durationInSecond: Int,
                      override val type: PhoneCallType,
                      override val isNew: Boolean,
                      override val phoneNumber: PhoneNumber,
                      val contactInfo: PhoneContactInfo
        ) : Identified {
            override fun compareTo(other: PhoneCall): Int = date.compareTo(other.date)
        }

        @Parcelize
        class Unknown(override val id: Long,
                      override val date: Date,
                      override val durationInSecond: Int,
                      override val type: PhoneCallType,
                      override val isNew: Boolean,
                      override val phoneNumber: PhoneNumber,
                      val name: String?
        ) : Identified {
            override fun compareTo(other: PhoneCall): Int = date.compareTo(other.date)
        }
    }
}
