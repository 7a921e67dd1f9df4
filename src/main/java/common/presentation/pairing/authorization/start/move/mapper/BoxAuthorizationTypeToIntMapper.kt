/*
 * Maps each supported box model to its own close-to-box drawable resource id, which callers can
 * invoke like a function.
 */
package common.presentation.pairing.authorization.start.move.mapper

import common.presentation.common.model.BoxType

import fr.evlevel.network.R

class BoxAuthorizationTypeToIntMapper : (BoxType.Supported) -> Int {
    /**
     * The when has no else, so it covers every Supported case and a new one will not compile until
     * it gets a drawable. Ultra is matched by type, so every Ultra value gets the same image.
     */
    override fun invoke(boxType: BoxType.Supported): Int = when (boxType) {
        BoxType.Supported.Revolution -> R.drawable.img_close_to_box_revo
        BoxType.Supported.Mini -> R.drawable.img_close_to_box_mini
        BoxType.Supported.One -> R.drawable.img_close_to_box_one
        BoxType.Supported.Delta -> R.drawable.img_close_to_box_delta
        BoxType.Supported.Pop -> R.drawable.img_close_to_box_pop
        is BoxType.Supported.Ultra -> R.drawable.img_close_to_box_ultra
    }
}
