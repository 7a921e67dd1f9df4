/*
 * Maps each supported box type to its pairing animation raw resource; the when expression has no
 * else branch, so a new Supported subtype fails to compile until it is mapped here.
 */
package common.presentation.pairing.authorization.authorize.mapper

import common.presentation.common.model.BoxType
import common.presentation.common.model.BoxType.Supported

import fr.evlevel.network.R

class BoxTypeToAuthorizationAnimationRawId : (BoxType.Supported) -> Int {
    override fun invoke(boxType: BoxType.Supported): Int = when (boxType) {
        Supported.Mini -> R.raw.pairing_mini
        Supported.Revolution -> R.raw.pairing_revolution
        Supported.Delta -> R.raw.pairing_delta
        Supported.One -> R.raw.pairing_one
        is Supported.Ultra -> R.raw.pairing_ultra
        Supported.Pop -> R.raw.pairing_pop
    }
}
