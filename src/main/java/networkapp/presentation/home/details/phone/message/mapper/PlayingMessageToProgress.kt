/*
 * Packs a player progress value from the duration, converted from seconds to milliseconds as a
 * Float, and the playing position, or 0 when there is none.
 */
package networkapp.presentation.home.details.phone.message.mapper

import java.util.concurrent.TimeUnit
import networkapp.presentation.home.details.phone.message.model.PhoneMessageListItem

internal class PlayingMessageToProgress : (Int?, Number) -> PhoneMessageListItem.PlayUi.Progress {

    /**
     * For example, a duration of 45 gives 45000f. toLong drops fractional seconds first, so 2.7
     * becomes 2000f.
     */
    override fun invoke(playingPosition: Int?, duration: Number): PhoneMessageListItem.PlayUi.Progress =
            PhoneMessageListItem.PlayUi.Progress(
                    TimeUnit.SECONDS.toMillis(duration.toLong()).toFloat(),
                    playingPosition ?: 0
            )
}
