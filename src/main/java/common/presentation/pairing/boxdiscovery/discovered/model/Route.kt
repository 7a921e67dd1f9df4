/*
 * Navigation targets from the discovered-box screen: box actions (update, or authorize a given
 * box) or cancel.
 */
package common.presentation.pairing.boxdiscovery.discovered.model

import common.presentation.common.model.Box

sealed class Route {
    sealed class BoxAction : Route() {
        /**
         * Update is a plain class, so two instances are never equal.
         */
        class Update : BoxAction()
        class Authorize(val box: Box) : BoxAction()
    }

    data object Cancel : Route()
}
