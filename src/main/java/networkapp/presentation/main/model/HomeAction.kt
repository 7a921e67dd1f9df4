package networkapp.presentation.main.model

import java.io.Serializable

/**
 * What a [BottomBarDestination.Home] asks the home screen to do on arrival. No caller sets one yet.
 */
interface HomeAction : Serializable
