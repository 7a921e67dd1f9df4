package networkapp.presentation.home.details.server.firmware.common.model

/**
 * One firmware release as the firmware screens show it: its version and its notes.
 */
data class Changelog(
    val firmwareVersion: String,
    val changelog: List<Note>
) {

    data class Note(
        val type: Type,
        val text: String
    ) {
        enum class Type {
            FEATURE, FIX, IMPROVEMENT
        }
    }
}
