/*
 * Models a call-log entry as a sealed hierarchy split by how much is known about the caller: a
 * saved contact, a number with only a default name, or no number at all. Every variant has a date
 * and a direction type, and entries sort by date.
 */
package networkapp.domain.equipment.model

import java.util.Date
import networkapp.domain.system.model.ContactInfo

sealed interface PhoneCall : Comparable<PhoneCall> {
    val date: Date
    val type: Type

    /**
     * Orders only by date, so two different calls at the same instant compare as equal.
     */
    override fun compareTo(other: PhoneCall) = date.compareTo(other.date)

    sealed interface Identified : PhoneCall {
        class Contact(
                val id: Long,
                override val date: Date,
                val durationInSecond: Int,
                override val type: Type,
                val isNew: Boolean,
                val phoneNumber: PhoneNumber,
                val contactInfo: ContactInfo,
        ) : Identified

        class Unknown(
                val id: Long,
                val defaultName: String,
                override val date: Date,
                val durationInSecond: Int,
                override val type: Type,
                val isNew: Boolean,
                val phoneNumber: PhoneNumber,
        ) : Identified
    }

    class Anonymous(
            val id: Long,
            override val date: Date,
            val durationInSecond: Int,
            override val type: Type,
            val isNew: Boolean,
    ) : PhoneCall

    enum class Type {
        MISSED,
        ACCEPTED,
        OUTGOING
    }
}
