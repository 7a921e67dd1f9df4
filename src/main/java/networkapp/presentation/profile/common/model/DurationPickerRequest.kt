package networkapp.presentation.profile.common.model

/**
 * Names the profile the duration picker targets and whether it pauses or unpauses.
 */
data class DurationPickerRequest(
    val profileId: Long,
    val mode: Mode
) {
    enum class Mode {
        PAUSE,
        UNPAUSE
    }
}
