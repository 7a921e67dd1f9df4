/*
 * Carries the editable fields of a pause; unlike ProfilePause it has no id or rule.
 */
package networkapp.domain.profile.model

data class ProfilePauseUpdate(
    val name: String,
    val days: List<Boolean>,
    val startSeconds: Long,
    val endSeconds: Long,
    val isEnabled: Boolean,
)
