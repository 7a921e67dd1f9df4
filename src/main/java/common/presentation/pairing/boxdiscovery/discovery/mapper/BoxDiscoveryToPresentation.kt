/*
 * Converts domain box-discovery states into presentation states through an exhaustive when,
 * merging both wifi in-progress states into one and tagging in-progress states with the box type
 * given at construction.
 */
package common.presentation.pairing.boxdiscovery.discovery.mapper

import common.domain.pairing.model.BoxDiscovery
import common.presentation.common.mapper.BoxModelToPresentation
import common.presentation.common.model.BoxType
import common.presentation.pairing.boxdiscovery.discovery.model.BoxDiscovery as BoxDiscoveryPresentation

class BoxDiscoveryToPresentation(
    val boxType: BoxType,
) : (BoxDiscovery) -> BoxDiscoveryPresentation {

    /**
     * Used only for Found results, to turn the domain box model into a presentation box.
     */
    val boxMapper = BoxModelToPresentation()

    override fun invoke(boxDiscovery: BoxDiscovery): BoxDiscoveryPresentation =
        when (boxDiscovery) {
            BoxDiscovery.Done.NotFound ->
                BoxDiscoveryPresentation.Done.NotFound(noWifi = false)

            // No wifi becomes NotFound with noWifi true, which separates it from a plain miss.
            BoxDiscovery.Done.NoWifi ->
                BoxDiscoveryPresentation.Done.NotFound(noWifi = true)

            is BoxDiscovery.Done.Found ->
                BoxDiscoveryPresentation.Done.Found(boxMapper(boxDiscovery.boxModel))

            BoxDiscovery.InProgress.SearchingBox ->
                BoxDiscoveryPresentation.InProgress.SearchingBox(boxType)

            BoxDiscovery.InProgress.WaitingWifi,
            BoxDiscovery.InProgress.ConnectingWifi ->
                BoxDiscoveryPresentation.InProgress.WaitingWifi(boxType)
        }
}
