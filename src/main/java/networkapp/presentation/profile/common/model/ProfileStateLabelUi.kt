/*
 * Text and colors used to draw a profile state label.
 */
package networkapp.presentation.profile.common.model

data class ProfileStateLabelUi(
    val text: String,
    val textColor: Int,
    val background: Int,
    val backgroundColor: Int
)
