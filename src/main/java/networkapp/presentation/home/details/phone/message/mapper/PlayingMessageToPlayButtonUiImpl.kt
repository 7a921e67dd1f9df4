/*
 * Picks the play button's icon, loading flag and enabled flag from the playback state when a
 * message's player is built.
 */
package networkapp.presentation.home.details.phone.message.mapper

import fr.evlevel.network.R
import networkapp.presentation.home.details.phone.message.model.PhoneMessageListItem
import networkapp.presentation.home.details.phone.message.model.PhoneMessagePlayingState

/**
 * A playing message offers pause, a loading one shows the button loading, any other offers play.
 */
internal class PlayingMessageToPlayButtonUiImpl : PlayingMessageToPlayButtonUi {
    /**
     * Playing covers both Play and Seek, so seeking still shows pause. Init, NeedRestart and
     * Paused fall to else and give an enabled play. Loading disables the button.
     */
    override fun invoke(state: PhoneMessagePlayingState): PhoneMessageListItem.PlayUi.Button = when (state) {
        is PhoneMessagePlayingState.Playing -> PhoneMessageListItem.PlayUi.Button(R.drawable.ic_pause, isLoading = false, isEnabled = true)
        is PhoneMessagePlayingState.Loading -> PhoneMessageListItem.PlayUi.Button(R.drawable.ic_play, isLoading = true, isEnabled = false)
        else -> PhoneMessageListItem.PlayUi.Button(R.drawable.ic_play, isLoading = false, isEnabled = true)
    }
}
