package networkapp.presentation.start.shutdown.advice.mapper

import common.presentation.common.model.BoxType
import fr.evlevel.network.R

class Page1ImageMapper : (BoxType) -> Int {
    /**
     * Only Revolution has an image, so any other box type throws.
     */
    override fun invoke(boxType: BoxType) = when (boxType) {
        BoxType.Supported.Revolution -> R.drawable.img_standby_help_wake_v9
        else -> throw IllegalArgumentException("Unsupported box type $boxType")
    }
}
