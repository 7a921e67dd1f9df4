/*
 * Navigation targets out of box discovery; each one except Quit carries the box type, and
 * Discovered also carries the found box.
 */
package common.presentation.pairing.boxdiscovery.discovery.model

import common.presentation.common.model.Box
import common.presentation.common.model.BoxType

sealed class Route {
    data class WifiConfig(val boxType: BoxType) : Route()
    data class Discovered(val box: Box, val boxType: BoxType) : Route()
    data class NotFound(val boxType: BoxType) : Route()
    data object Quit : Route()
}
