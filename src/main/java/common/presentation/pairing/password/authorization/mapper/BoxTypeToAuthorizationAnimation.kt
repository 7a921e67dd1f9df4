/*
 * Turns a supported box type into the raw resource id of its password-reset authorization
 * animation; because the class is a function type, instances are called directly.
 */
package common.presentation.pairing.password.authorization.mapper

import common.presentation.common.model.BoxType
import fr.evlevel.network.R

internal class BoxTypeToAuthorizationAnimation : (BoxType.Supported) -> Int {

    override fun invoke(boxType: BoxType.Supported): Int {
        // This when is an expression, so it must be exhaustive: a new supported type won't compile
        // until it gets an animation.
        return when (boxType) {
            BoxType.Supported.Revolution -> R.raw.password_reset_revolution
            BoxType.Supported.Mini -> R.raw.password_reset_mini
            BoxType.Supported.Delta -> R.raw.password_reset_delta
            BoxType.Supported.Pop -> R.raw.password_reset_v8
            BoxType.Supported.One -> R.raw.password_reset_one
            is BoxType.Supported.Ultra -> R.raw.password_reset_v9
        }
    }
}
