/*
 * Holds the text, icon and loading flag for a pause button.
 */
package networkapp.presentation.profile.common.model

data class ProfilePauseButtonUi(val text: Int, val icon: Int, val isLoading: Boolean)
