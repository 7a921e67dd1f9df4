/*
 * Resets the current playing message to its initial state at a fixed position. This happens
 * whether or not a Throwable is passed.
 */
package networkapp.presentation.home.details.phone.message.viewmodel

import networkapp.presentation.home.details.phone.message.model.PhoneMessagePlayingState

internal class PhoneMessageListViewModelResetPlaybackOnCompletion(private val model: PhoneMessageListViewModel, private val position: Int) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        // If nothing is playing, this passes null to setPlayingMessage.
        model.setPlayingMessage(model.playingMessage?.copy(state = PhoneMessagePlayingState.Init(position)))
    }
}
