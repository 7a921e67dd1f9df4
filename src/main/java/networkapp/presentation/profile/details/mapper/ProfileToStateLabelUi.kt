/*
 * Maps a profile to its state label: the text comes from ProfileToNextEventText, and the state
 * picks the text color, the background drawable and the background color, with colors resolved
 * from theme attributes through the held context.
 */
package networkapp.presentation.profile.details.mapper

import android.content.Context

import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.network.R

import networkapp.presentation.profile.common.model.BasicProfile
import networkapp.presentation.profile.common.model.BasicProfile.State
import networkapp.presentation.profile.common.model.ProfileStateLabelUi

class ProfileToStateLabelUi(val context: Context) : (BasicProfile) -> ProfileStateLabelUi {

    override fun invoke(profile: BasicProfile): ProfileStateLabelUi {
        val nextEvent: String = ProfileToNextEventText(context)(profile)

        val state = profile.state
        val isPaused = state is State.Paused
        val textColor = context.resolveColor(
            when {
                isPaused -> R.attr.colorOnWarning
                // Paused is checked first. These five states get secondary-emphasis text, and
                // every other unpaused state gets on-emphasis text. The same five-state list
                // drives the background drawable below, so keep the two lists in step.
                state == State.UnPaused.NoPause ||
                        state == State.UnPaused.NoActivePause ||
                        state == State.NoControl ||
                        state == State.UnPaused.Forced.Unlimited ||
                        state == State.UnPaused.Regular.Unlimited -> R.attr.colorEmphasisSecondary

                else -> R.attr.colorOnEmphasisSecondary
            }
        )
        // The five states get the outlined bubble, and all others, paused included, get the filled
        // one.
        val bgTransitionStyle =
            if (state == State.UnPaused.NoPause ||
                state == State.UnPaused.NoActivePause ||
                state == State.NoControl ||
                state == State.UnPaused.Forced.Unlimited ||
                state == State.UnPaused.Regular.Unlimited
            ) {
                R.drawable.info_bubble_background_outlined
            } else {
                R.drawable.info_bubble_background
            }

        // Only a paused state gets a warning background; for example, a paused profile gets a
        // warning background, on-warning text and the filled bubble.
        val bgColor = context.resolveColor(
            when {
                isPaused -> R.attr.colorWarning
                else -> R.attr.colorEmphasisSecondary
            }
        )

        return ProfileStateLabelUi(
            text = nextEvent,
            textColor = textColor,
            background = bgTransitionStyle,
            backgroundColor = bgColor
        )
    }
}
