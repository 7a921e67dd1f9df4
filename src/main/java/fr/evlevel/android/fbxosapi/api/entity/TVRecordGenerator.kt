/*
 * Describes a manually repeating TV recording rule: which channel to use, when to start each day,
 * how long to record, the weekdays and the margins. The derived properties turn those parameters
 * into a Monday-to-Sunday flag array and a start and end Date. Each derived property is computed
 * once, on first access, and then kept.
 */
package fr.evlevel.android.fbxosapi.api.entity

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

data class TVRecordGenerator(val id: Long?,
                             val name: String?,
                             val type: Type,
                             val path: String?,
                             val media: String?,
                             val params: Parameters) {
    data class Parameters (val channelType: TVRecord.ChannelType?,
                           val channelQuality: TVRecord.Quality?,
                           val channelUuid: String,
                           val channelStrict: Boolean,
                           val subName: String?,
                           val name: String?,
                           val startHour: Int,
                           val startMin: Int,
                           val startSec: Int,
                           val duration: Int,
                           val broadcastType: TVRecord.BroadcastType?,
                           val repeatDays: RepeatDays,
                           val marginBefore: Int,
                           val marginAfter: Int) {
        data class RepeatDays (val monday: Boolean,
                               val tuesday: Boolean,
                               val wednesday: Boolean,
                               val thursday: Boolean,
                               val friday: Boolean,
                               val saturday: Boolean,
                               val sunday: Boolean)
    }

    enum class Type {
        manual_repeat
    }

    /**
     * The flags run from Monday at index 0 to Sunday at index 6, so they do not follow Calendar's
     * Sunday-first numbering.
     */
    val checkedRepeatDays: BooleanArray by lazy {
        booleanArrayOf(params.repeatDays.monday, params.repeatDays.tuesday, params.repeatDays.wednesday, params.repeatDays.thursday, params.repeatDays.friday, params.repeatDays.saturday, params.repeatDays.sunday)
    }

    /**
     * The day and milliseconds come from the current clock at first access, seconds are forced to
     * 0, and the value stays fixed after that.
     */
    val startDate: Date by lazy {
        GregorianCalendar().apply {
            set(Calendar.HOUR_OF_DAY, params.startHour)
            set(Calendar.MINUTE, params.startMin)
            set(Calendar.SECOND, 0)
        }.time
    }

    val endDate: Date by lazy {
        // The duration is in seconds and is scaled to milliseconds, so 5400 gives 5,400,000 ms, an
        // end 90 minutes after startDate.
        Date(startDate.time + (params.duration * 1000))
    }
}
