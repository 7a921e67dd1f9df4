/*
 * Maps a nullable on/off flag to a string resource id: true gives yes, false gives no, and null
 * gives an empty string.
 */
package networkapp.presentation.home.details.server.details.mapper

import fr.evlevel.network.R

class WifiDisplayToIntMapper : (Boolean?) -> Int {
    override fun invoke(enabled: Boolean?): Int {
        return if (enabled != null) {
            if (enabled) R.string.yes
            else R.string.no
        } else R.string.empty_string
    }
}
