package networkapp.presentation.main.model

import java.io.Serializable

/**
 * What a [BottomBarDestination.Network] asks the network screen to do on arrival. No caller sets one yet.
 */
interface NetworkAction : Serializable
