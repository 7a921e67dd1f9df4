package networkapp.presentation.profile.list.model

/**
 * UI model wrapper with profiles, title and empty state
 */
class ProfileListUi(
    val profiles: List<ProfileListItem>,
    val title: String,
    val empty: Empty?
) {
    /**
     * The message and the button text are Int resource ids, not strings.
     */
    data class Empty(
        val emptyMessage: Int,
        val emptyButtonText: Int
    )
}
