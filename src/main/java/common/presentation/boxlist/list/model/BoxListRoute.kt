/*
 * Places the box list can navigate to; the timeout, authorization and settings routes carry the
 * target box id.
 */
package common.presentation.boxlist.list.model

sealed class BoxListRoute {
    data object Pairing : BoxListRoute()

    data object Router : BoxListRoute()

    data class Timeout(
        val boxId: String,
    ) : BoxListRoute()

    data class Authorization(
        val boxId: String,
        val token: String,
    ) : BoxListRoute()

    data class Settings(val boxId: String) : BoxListRoute()
}
