/*
 * Builds the text for a player's profile row: NotSet shows the no-profile string resource, Set
 * shows the profile name as raw text, and Unsupported yields null.
 */
package networkapp.presentation.home.details.player.details.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

import networkapp.presentation.home.details.player.details.model.Player

class PlayerProfileToUi : Function1<Player.Profile, ParametricStringUi?> {

    override fun invoke(profile: Player.Profile): ParametricStringUi? {
        return when (profile) {
            is Player.Profile.NotSet -> {
                ParametricStringUi(
                    ParametricStringUi.StringResource(R.string.device_detail_user_profile_none),
                    emptyList(),
                    false
                )
            }
            is Player.Profile.Set -> {
                ParametricStringUi(ParametricStringUi.RawString(profile.name), emptyList(), false)
            }
            is Player.Profile.Unsupported -> {
                // No placeholder text here; PlayerToDetailsUi passes this null straight into
                // PlayerDetailsUi.profile.
                null
            }
        }
    }
}
