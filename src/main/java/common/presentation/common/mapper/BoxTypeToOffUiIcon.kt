/*
 * Picks the drawable for a box type in its off state. The when lists every BoxType case without an
 * else, so a new type needs a branch here before this compiles.
 */
package common.presentation.common.mapper

import common.presentation.common.model.BoxType
import fr.evlevel.network.R

class BoxTypeToOffUiIcon : (BoxType) -> Int {

    override fun invoke(type: BoxType): Int {
        return when (type) {
            BoxType.Supported.Revolution -> R.drawable.ic_server_revolution_off
            BoxType.Supported.Mini -> R.drawable.ic_server_mini_4k_off
            BoxType.Supported.Delta -> R.drawable.ic_server_delta_off
            BoxType.Supported.One -> R.drawable.ic_server_one_off
            // Unknown has no off variant and reuses the generic unknown icon, the same one the
            // on-display mapper uses.
            BoxType.Supported.Unknown -> R.drawable.ic_server_unknown
            BoxType.Supported.Pop -> R.drawable.ic_server_pop_off
            BoxType.Supported.Ultra.Regular -> R.drawable.ic_server_v9_off
            BoxType.Supported.Ultra.Anniversary -> R.drawable.ic_server_v9_a_off
            // Unsupported types have a single icon, which they also use in the on-display mapper.
            BoxType.Unsupported.Crystal -> R.drawable.ic_server_crystal
            BoxType.Unsupported._4G -> R.drawable.ic_server_4g
            // Persisted is a placeholder that callers must resolve to a concrete type before
            // asking for an icon; passing it throws.
            BoxType.Persisted -> {
                throw IllegalArgumentException("PERSISTED should be replaced by real persisted box type")
            }
        }
    }
}
