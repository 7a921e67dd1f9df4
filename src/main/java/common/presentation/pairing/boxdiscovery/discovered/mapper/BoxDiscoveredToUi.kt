/*
 * Maps a discovered box to its display model, implemented as a function type so an instance can be
 * passed as a plain function.
 */
package common.presentation.pairing.boxdiscovery.discovered.mapper

import common.presentation.pairing.boxdiscovery.discovered.model.BoxDiscovered
import common.presentation.pairing.boxdiscovery.discovered.model.BoxDiscoveredUi

internal class BoxDiscoveredToUi
constructor() : (BoxDiscovered) -> BoxDiscoveredUi {
    override fun invoke(input: BoxDiscovered): BoxDiscoveredUi {
        TODO()
    }
}
