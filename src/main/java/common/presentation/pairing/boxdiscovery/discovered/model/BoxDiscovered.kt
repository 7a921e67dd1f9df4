/*
 * A discovered box is either newly found, flagged by whether it was expected, or already paired.
 */
package common.presentation.pairing.boxdiscovery.discovered.model

import common.presentation.common.model.Box

sealed interface BoxDiscovered {
    val box: Box
    class Found(override val box: Box, val isExpected: Boolean) : BoxDiscovered
    class AlreadyPaired(override val box: Box) : BoxDiscovered
}
