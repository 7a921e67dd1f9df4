/*
 * Picks the text color for a profile's next-event line from its state, by mapping the state to a
 * theme color attribute and passing that attribute to resolveColor on the context to get the
 * returned color.
 */
package networkapp.presentation.profile.common.mapper

import android.content.Context
import androidx.annotation.AttrRes
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.network.R
import networkapp.presentation.profile.common.model.BasicProfile

class ProfileStateToNextEventTextColor(private val context: Context) : (BasicProfile.State) -> Int {
    override fun invoke(state: BasicProfile.State): Int {

        @AttrRes val colorRes = when (state) {
            is BasicProfile.State.Paused -> R.attr.colorOnWarning
            // Any Paused state is matched first; these five listed states share one attribute, and
            // every remaining state falls to the else branch.
            BasicProfile.State.UnPaused.NoPause,
            BasicProfile.State.UnPaused.NoActivePause,
            BasicProfile.State.NoControl,
            BasicProfile.State.UnPaused.Forced.Unlimited,
            BasicProfile.State.UnPaused.Regular.Unlimited,
            -> R.attr.colorEmphasisSecondary
            else -> R.attr.colorOnEmphasisSecondary
        }
        return context.resolveColor(colorRes)
    }
}
