/*
 * Holds immutable state for the profile edit screen; each Icon's color is a color resource id,
 * which IconViewHolder resolves through getColor before tinting.
 */
package networkapp.presentation.profile.edit.profile.model

data class ProfileEditUi(
    val name: String?,
    val iconList: List<Icon>,
    val iconIndex: Int,
    val showDeleteButton: Boolean,
    val validateButtonText: Int,
    val nameError: Int?
) {

    data class Icon(
        val url: String,
        val color: Int,
        val selected: Boolean
    )
}
