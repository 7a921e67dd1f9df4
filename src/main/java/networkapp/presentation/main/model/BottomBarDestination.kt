/*
 * Lists the tabs a bottom-bar navigation can target, each for a particular box.
 */
package networkapp.presentation.main.model

sealed interface BottomBarDestination {
    val boxId: String

    data class Device(override val boxId: String) : BottomBarDestination
    /**
     * Data-class equality includes action, so Home("b1") and Home("b1", someAction) are not equal.
     */
    data class Home(override val boxId: String, val action: HomeAction? = null) : BottomBarDestination
    data class Profile(override val boxId: String) : BottomBarDestination
    data class Network(override val boxId: String, val action: NetworkAction? = null) : BottomBarDestination
    data class More(override val boxId: String) : BottomBarDestination
}
