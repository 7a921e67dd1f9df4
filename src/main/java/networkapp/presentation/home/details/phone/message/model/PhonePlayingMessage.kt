/*
 * The message now playing: its id, optional file Uri, position in milliseconds and playing state.
 */
package networkapp.presentation.home.details.phone.message.model

import android.net.Uri

data class PhonePlayingMessage(
    val id: String,
    val fileUri: Uri?,
    val positionMillis: Int,
    val state: PhoneMessagePlayingState
)
