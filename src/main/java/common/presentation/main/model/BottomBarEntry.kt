/*
 * Holds a bottom-bar entry's id, its box id and a reclick flag.
 */
package common.presentation.main.model

data class BottomBarEntry(
    val id: Int,
    val boxId: String,
    val reclick: Boolean,
)
