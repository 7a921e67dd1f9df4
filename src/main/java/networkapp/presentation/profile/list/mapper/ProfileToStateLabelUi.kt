/*
 * Builds the coloured state bubble for a profile. The text comes from ProfileToNextEventText, and
 * the state sets the text colour, background drawable and fill colour. States fall into three
 * groups: paused, the unpaused ones listed below, and the rest, such as UnPaused.Forced.Limited.
 */
package networkapp.presentation.profile.list.mapper

import android.content.Context
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.network.R
import networkapp.presentation.profile.common.model.BasicProfile
import networkapp.presentation.profile.common.model.BasicProfile.State.NoControl
import networkapp.presentation.profile.common.model.BasicProfile.State.Paused
import networkapp.presentation.profile.common.model.BasicProfile.State.UnPaused
import networkapp.presentation.profile.common.model.ProfileStateLabelUi

internal class ProfileToStateLabelUi(private val context: Context) : (BasicProfile) -> ProfileStateLabelUi {
    override fun invoke(profile: BasicProfile): ProfileStateLabelUi {
        val nextEventText = ProfileToNextEventText(context).invoke(profile)
        val state = profile.state
        val isPaused = state is Paused
        // The states named one by one here get the outlined bubble with emphasis-coloured text;
        // any state not named falls to the third group.
        val isUnpaused = state is UnPaused.Forced.Unlimited ||
            state is UnPaused.Regular.Unlimited ||
            state is UnPaused.NoActivePause ||
            state is UnPaused.NoPause ||
            state is NoControl
        return ProfileStateLabelUi(
            text = nextEventText,
            textColor = context.resolveColor(
                when {
                    // Paused is checked first, so it wins over the other groups. Remaining states
                    // use the on-emphasis text colour, which pairs with the filled emphasis
                    // background.
                    isPaused -> R.attr.colorOnWarning
                    isUnpaused -> R.attr.colorEmphasisSecondary
                    else -> R.attr.colorOnEmphasisSecondary
                },
            ),
            background = when {
                isUnpaused -> R.drawable.info_bubble_background_outlined
                else -> R.drawable.info_bubble_background
            },
            backgroundColor = context.resolveColor(
                when {
                    // Only paused states get the warning fill; both other groups share the
                    // emphasis colour.
                    isPaused -> R.attr.colorWarning
                    else -> R.attr.colorEmphasisSecondary
                },
            ),
        )
    }
}
