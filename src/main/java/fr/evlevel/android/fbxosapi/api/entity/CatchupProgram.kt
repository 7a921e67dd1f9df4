/*
 * Describes one catch-up program as immutable data, with nested types for its cast, groups,
 * availability windows and video files. Optional parts are nullable, while files is a required
 * list that may still be empty.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class CatchupProgram(
    val id: Long,
    val title: String,
    val synopsis: String?,
    val prodYear: Int?,
    val duration: Int,
    val isoCountry: Int,
    val available: Boolean,
    val firstAirDate: Long,
    val availableEndDate: Long,
    val availableStartDate: Long,
    val channelId: Long,
    val parentalRating: Int,

    val picture: String?,
    val groupPicture: String?,

    val cast: List<CastMember>?, // Optional

    // Optional
    val availableRanges: List<AvailableRange>?,
    // Optional
    val groups: List<Group>?,

    val files: List<File>
) {
    data class Group(
        val id: Long,
        val name: String? // Optional
    )

    data class CastMember(
        val name: String,
        val castType: Type
    ) {
        enum class Type {
            producer,
            actor,
            director
        }
    }

    /**
     * Constants are lowercase with underscores, so name() returns exactly these spellings, and
     * renaming one changes that string.
     */
    enum class Order {
        reverse_available_start_date,
        available_start_date,
        reverse_first_air_date,
        available_end_date
    }

    data class AvailableRange(
        val dateStart: Long,
        val dateEnd: Long
    )

    data class File(
        val id: Long,
        val mediaId: Long,
        val videoQuality: Quality
    ) {
        /**
         * Only two qualities exist, so an exhaustive when over Quality must cover hd and sd.
         */
        enum class Quality {
            hd,
            sd
        }
    }
}
