/*
 * Parcelable request that carries a profile id and whether the picker pauses or unpauses it.
 */
package networkapp.presentation.profile.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DurationPickerRequest(
    val profileId: Long,
    val mode: Mode
) : Parcelable {
    enum class Mode {
        PAUSE,
        UNPAUSE
    }
}
