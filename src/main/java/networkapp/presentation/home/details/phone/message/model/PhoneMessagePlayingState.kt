/*
 * Sealed, so every use can branch on it. Playing groups Play and Seek, which the play button
 * treats alike. Init, Loading and Seek each keep a position.
 */
package networkapp.presentation.home.details.phone.message.model

/**
 * Playback state of the message being played.
 */
sealed interface PhoneMessagePlayingState {
    data class Init(val position: Int) : PhoneMessagePlayingState
    data class Loading(val position: Int) : PhoneMessagePlayingState
    data object NeedRestart : PhoneMessagePlayingState
    data object Paused : PhoneMessagePlayingState

    sealed interface Playing : PhoneMessagePlayingState {
        data object Play : Playing
        data class Seek(val position: Int) : Playing
    }
}
