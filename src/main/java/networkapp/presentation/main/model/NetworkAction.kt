package networkapp.presentation.main.model

/**
 * What a [BottomBarDestination.Network] asks the network screen to do on arrival. No caller sets one yet.
 */
interface NetworkAction
