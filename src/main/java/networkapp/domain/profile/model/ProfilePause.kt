/*
 * Immutable value for one stored profile pause, pairing its schedule fields (name, per-day flags,
 * start and end, enabled flag) with an id and a network-control rule.
 */
package networkapp.domain.profile.model

data class ProfilePause(
    val id: Long,
    val name: String,
    val days: List<Boolean>,
    val startSeconds: Long,
    val endSeconds: Long,
    val isEnabled: Boolean,
    val rule: Profile.NetworkControl.Rule,
)
