/*
 * Maps a supported box type to the drawable shown on the authorization help page, wrapped in the
 * parcelable page model.
 */
package common.presentation.pairing.authorization.start.help.mapper

import common.presentation.common.model.BoxType
import common.presentation.pairing.authorization.start.help.model.BoxAuthorizationImage
import fr.evlevel.network.R

object PageContentMapper : (BoxType.Supported) -> BoxAuthorizationImage {

    override fun invoke(type: BoxType.Supported): BoxAuthorizationImage = with(type) {
        // Each listed variant gets its own "on" server drawable, and the two Ultra variants get
        // separate images.
        val imageRes = when (this) {
            BoxType.Supported.Revolution -> R.drawable.ic_server_revolution_on
            BoxType.Supported.Mini -> R.drawable.ic_server_mini_4k_on
            BoxType.Supported.One -> R.drawable.ic_server_one_on
            BoxType.Supported.Delta -> R.drawable.ic_server_delta_on
            BoxType.Supported.Pop -> R.drawable.ic_server_pop_on
            BoxType.Supported.Ultra.Regular -> R.drawable.ic_server_v9_on
            BoxType.Supported.Ultra.Anniversary -> R.drawable.ic_server_v9_a_on
        }
        BoxAuthorizationImage(imageRes)
    }
}
