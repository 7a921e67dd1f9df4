package networkapp.presentation.main.model

/**
 * What a [BottomBarDestination.Home] asks the home screen to do on arrival. No caller sets one yet.
 */
interface HomeAction
