package networkapp.presentation.home.details.phone.message.model

import androidx.annotation.DrawableRes
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import networkapp.presentation.home.details.phone.common.model.PhoneImageUi

/**
 * One voicemail row of the messages page. Only the opened message carries a [playUi].
 */
data class PhoneMessageListItem(
    val id: String,
    val name: String,
    val event: String,
    val image: PhoneImageUi?,
    val isRead: Boolean,
    val playUi: PlayUi?,
    override val viewType: Any?,
) : ItemListAdapter.Item {

    /**
     * The player of the opened message. isSeeking is set by the row while the user drags the seekbar.
     */
    data class PlayUi(
        val duration: ParametricStringUi,
        val progressText: ParametricStringUi,
        val progress: Progress,
        val playButton: Button,
        val speakerButton: Button,
        val isTransparent: Boolean,
        val isSeeking: Boolean = false,
    ) {
        /**
         * Both in milliseconds.
         */
        data class Progress(val max: Float, val current: Int)

        data class Button(@DrawableRes val icon: Int, val isLoading: Boolean, val isEnabled: Boolean)
    }

    /**
     * Tells the list whether only the player part of a row changed.
     */
    data class ChangePayload(val playUiChanged: Boolean)

    override fun <T : ItemListAdapter.Item> same(first: T, second: T): Boolean =
        (first as PhoneMessageListItem).id == (second as PhoneMessageListItem).id

    override fun <T : ItemListAdapter.Item> changePayload(oldItem: T): Any =
        ChangePayload(playUi != (oldItem as PhoneMessageListItem).playUi)
}
