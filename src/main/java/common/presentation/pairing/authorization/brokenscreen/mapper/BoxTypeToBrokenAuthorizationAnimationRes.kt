/*
 * Maps each supported box model to the raw animation resource shown on the broken-screen
 * authorization step.
 */
package common.presentation.pairing.authorization.brokenscreen.mapper

import common.presentation.common.model.BoxType
import fr.evlevel.network.R

class BoxTypeToBrokenAuthorizationAnimationRes : (BoxType.Supported) -> Int {
    /**
     * The when has no else branch, so a new Supported subtype will not compile until it is mapped
     * here.
     */
    override fun invoke(boxType: BoxType.Supported) =
        when (boxType) {
            BoxType.Supported.Revolution -> R.raw.pairing_hs_revolution
            BoxType.Supported.Mini -> R.raw.pairing_hs_mini
            BoxType.Supported.Delta -> R.raw.pairing_hs_delta
            BoxType.Supported.Pop -> R.raw.pairing_hs_pop
            BoxType.Supported.One -> R.raw.pairing_hs_one
            is BoxType.Supported.Ultra -> R.raw.pairing_hs_ultra
        }
}
