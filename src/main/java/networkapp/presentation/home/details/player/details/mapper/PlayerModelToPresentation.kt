package networkapp.presentation.home.details.player.details.mapper

import networkapp.domain.equipment.model.Player
import networkapp.presentation.home.details.player.details.model.Player as PresentationPlayer

class PlayerModelToPresentation : Function1<Player.Type, PresentationPlayer.Model> {

    override fun invoke(type: Player.Type): PresentationPlayer.Model {
        return when (type) {
            Player.Type.REVOLUTION -> PresentationPlayer.Model.REVOLUTION
            // Other names map one to one; DRIVE and OQEE have no presentation model. The when is
            // exhaustive, so a new Type will not compile until mapped.
            Player.Type.POP -> PresentationPlayer.Model.POP
            Player.Type.MINI_4K -> PresentationPlayer.Model.MINI_4K
            Player.Type.DELTA -> PresentationPlayer.Model.DELTA
            Player.Type.ONE -> PresentationPlayer.Model.ONE
            Player.Type.DRIVE, Player.Type.OQEE, Player.Type.UNKNOWN -> PresentationPlayer.Model.UNKNOWN
        }
    }
}
