/*
 * Two onboarding outcomes: pair a new box, or choose among known boxes.
 */
package networkapp.presentation.start.onboarding.model

import common.presentation.boxlist.list.model.KnownBoxes

sealed interface Route {

    data object Pairing : Route

    data class BoxList(val knownBoxes: KnownBoxes) : Route
}
