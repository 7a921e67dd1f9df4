/*
 * Pairs a pause time with whether the start or the end is being picked.
 */
package networkapp.presentation.profile.details.model

import networkapp.presentation.profile.common.model.ProfilePause

data class TimePick(
    val type: Type,
    val time: ProfilePause.Time
) {
    enum class Type {
        START,
        END
    }
}
