/*
 * Converts the domain player profile to the presentation profile case by case, carrying the name
 * across only for Set; NotSet and Unsupported become fixed objects. The when has no else, so a new
 * domain case fails to compile until mapped here.
 */
package networkapp.presentation.home.details.player.details.mapper

import networkapp.domain.equipment.model.Player
import networkapp.presentation.home.details.player.details.model.Player as PresentationPlayer

class PlayerProfileMapper : Function1<Player.Profile, PresentationPlayer.Profile> {

    override fun invoke(profile: Player.Profile): PresentationPlayer.Profile {
        return when (profile) {
            is Player.Profile.NotSet -> {
                PresentationPlayer.Profile.NotSet
            }
            is Player.Profile.Set -> {
                PresentationPlayer.Profile.Set(profile.name)
            }
            is Player.Profile.Unsupported -> {
                PresentationPlayer.Profile.Unsupported
            }
        }
    }
}
