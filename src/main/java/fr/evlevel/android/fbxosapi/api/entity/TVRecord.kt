/*
 * Holds one TV recording as Gson reads it, plus derived values: Date objects built lazily from the
 * second-based times, list indexes from enum ordinals, a duration and a file path. Nested enums
 * give the recording state, channel quality, broadcast type and channel type.
 */
package fr.evlevel.android.fbxosapi.api.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

data class TVRecord(
    val id: Long,
    val channelName: String,
    val name: String,
    val subname: String,
    val overlapList: List<Long>?,
    val startTime: Long,
    val endTime: Long,
    val enabled: Boolean,
    val state: State,
    val conflict: Boolean,
    val error: String?,
    val channelUuid: String,
    val channelQuality: Quality?,
    val hasRecordGen: Boolean,
    val recordGenId: Long?,
    val channelType: ChannelType?,
    val path: String?,
    val media: String?,
    val marginBefore: Int,
    val marginAfter: Int,
    val byteSize: Long,
    val secure: Boolean,
    val filename: String?
) {

    // startTime and endTime are in seconds
    val startDate by lazy { Date(startTime * 1000L) }
    val endDate by lazy { Date(endTime * 1000L) }

    /**
     * A null quality yields 0, the same index as auto, the first constant.
     */
    val qualityIndex: Int
        get() = channelQuality?.ordinal ?: 0

    val channelTypeIndex: Int
        get() = channelType?.ordinal ?: 0

    /**
     * A record running from 1000 to 4600 gives 3600, in the same unit as the times.
     */
    val duration: Int
        get() = (endTime - startTime).toInt()

    enum class State {
        disabled, start_error, waiting_start_time, starting, running, running_error, failed, finished
    }

    enum class Quality {
        /**
         * The name "4k" cannot be a Kotlin identifier, so Gson maps it to _4k.
         */
        auto, @SerializedName("4k") _4k, hdplus, hd, sd, ld
    }

    enum class BroadcastType {
        tv, radio
    }

    enum class ChannelType {
        auto, iptv, dvb
    }

    /**
     * Joins media, path and filename with slashes, e.g. "Disk", "Rec", "a.ts" give
     * "/Disk/Rec/a.ts".
     */
    val filePath: String
        get() = "/$media/$path/$filename"
}
