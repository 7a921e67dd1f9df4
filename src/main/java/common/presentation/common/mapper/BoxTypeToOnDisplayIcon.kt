/*
 * Picks the drawable for a box type in its on or displayed state. The when lists every BoxType
 * case without an else, so a new type needs a branch here before this compiles.
 */
package common.presentation.common.mapper

import common.presentation.common.model.BoxType
import fr.evlevel.network.R

class BoxTypeToOnDisplayIcon : (BoxType) -> Int {

    override fun invoke(type: BoxType): Int {
        return when (type) {
            BoxType.Supported.Revolution -> R.drawable.ic_server_revolution_on
            BoxType.Supported.Mini -> R.drawable.ic_server_mini_4k_on
            BoxType.Supported.Delta -> R.drawable.ic_server_delta_on
            BoxType.Supported.One -> R.drawable.ic_server_one_on
            // Pop and both Ultra variants use their sleep drawables, unlike the first four types,
            // which use on drawables.
            BoxType.Supported.Pop -> R.drawable.ic_server_pop_sleep
            BoxType.Supported.Ultra.Regular -> R.drawable.ic_server_v9_sleep
            BoxType.Supported.Ultra.Anniversary -> R.drawable.ic_server_v9_a_sleep
            BoxType.Unsupported.Crystal -> R.drawable.ic_server_crystal
            BoxType.Unsupported._4G -> R.drawable.ic_server_4g
            BoxType.Supported.Unknown -> R.drawable.ic_server_unknown
            // Persisted must be resolved to a real type before this call; passing it throws.
            BoxType.Persisted -> {
                throw IllegalArgumentException("PERSISTED should be replaced by real persisted box type")
            }
        }
    }
}
