/*
 * Turns the too-close warning view model's routes into actions on the fragment. One route
 * navigates with navigateSafe and the other dismisses the fragment.
 */
package networkapp.presentation.home.details.repeater.warning.tooclose.ui

import androidx.navigation.ActionOnlyNavDirections
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import networkapp.presentation.home.details.repeater.warning.tooclose.viewmodel.RepeaterTooCloseWarningViewModel

/**
 * Each route maps to one action: ADVICE navigates through actionAdviceToListFragment, and QUIT
 * dismisses this fragment.
 */
internal fun RepeaterTooCloseWarningFragment.handleRoute(route: RepeaterTooCloseWarningViewModel.Route) {
    when(route){
        RepeaterTooCloseWarningViewModel.Route.ADVICE -> handleInfoRoute()
        RepeaterTooCloseWarningViewModel.Route.QUIT -> handleCloseRoute()
    }
}

private fun RepeaterTooCloseWarningFragment.handleInfoRoute() {
    // ActionOnlyNavDirections carries only the action id, so the destination receives no arguments
    // from this screen.
    navigateSafe(ActionOnlyNavDirections(R.id.actionAdviceToListFragment))
}

private fun RepeaterTooCloseWarningFragment.handleCloseRoute() {
    this.dismiss()
}
