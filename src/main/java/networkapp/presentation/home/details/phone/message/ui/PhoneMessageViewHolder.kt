/*
 * Binds one voicemail row. The text and read styling are set on every bind; the player controls
 * are set only when the item carries a play UI. Every click and seekbar event goes through the
 * single onClick callback, which gets the view plus either the bound item or a copy holding the
 * new seek state.
 */
package networkapp.presentation.home.details.phone.message.ui

import android.graphics.Typeface
import android.view.View
import androidx.core.view.isVisible
import com.google.android.material.slider.Slider
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.presentation.databinding.PhoneMessageItemBinding
import networkapp.presentation.home.details.phone.common.ui.AvatarViewHolder
import networkapp.presentation.home.details.phone.message.model.PhoneMessageListItem

/**
 * A voicemail row of the messages page. The row, its menu, its play and speaker buttons and its seekbar all
 * report the item to the page; the clicked view tells them apart. The seekbar reports isSeeking while the
 * user drags it and the dragged position when released.
 */
class PhoneMessageViewHolder(view: View) : ItemViewHolder<PhoneMessageListItem>(view) {

    private val binding = PhoneMessageItemBinding.bind(view)
    private val avatarViewHolder = AvatarViewHolder(binding.iconContainer)

    override fun bind(item: PhoneMessageListItem, onClick: ((view: View, item: PhoneMessageListItem) -> Unit)?) {
        avatarViewHolder.setImage(item.image)
        with(binding) {
            title.text = item.name
            title.setTypeface(null, if (item.isRead) Typeface.NORMAL else Typeface.BOLD)
            unreadLabel.isVisible = !item.isRead
            description.text = item.event
            contextMenu.setOnClickListener { onClick?.invoke(it, item) }
            val play = item.playUi
            playUi.isVisible = play != null
            if (play != null) {
                val context = containerView.context
                duration.text = play.duration.toString(context)
                position.text = play.progressText.toString(context)
                // valueTo is raised to at least 1 because the slider needs valueTo above its start
                // of 0. A zero max would otherwise make the slider fail.
                seekbar.valueTo = play.progress.max.coerceAtLeast(1f)
                // The value is set after valueTo and clamped into range, since the slider rejects
                // an out-of-range value. For example, current 5000 with max 4000 becomes 4000.
                seekbar.value = play.progress.current.toFloat().coerceIn(0f, seekbar.valueTo)
                buttonPlay.setIconResource(play.playButton.icon)
                buttonPlay.setLoading(play.playButton.isLoading)
                buttonPlay.isEnabled = play.playButton.isEnabled
                buttonSpeaker.setIconResource(play.speakerButton.icon)
                buttonSpeaker.isEnabled = play.speakerButton.isEnabled
                buttonPlay.setOnClickListener { onClick?.invoke(binding.buttonPlay, item) }
                buttonSpeaker.setOnClickListener { onClick?.invoke(it, item) }
                // Holders are reused, so old listeners are cleared first. Without this, a recycled
                // row would also report seeks for the items it showed before.
                seekbar.clearOnSliderTouchListeners()
                seekbar.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                    override fun onStartTrackingTouch(slider: Slider) {
                        onClick?.invoke(slider, item.copy(playUi = play.copy(isSeeking = true)))
                    }

                    override fun onStopTrackingTouch(slider: Slider) {
                        // The released position goes into a copy of the progress, so the item
                        // passed on carries the new spot, for example 12000 ms, with isSeeking
                        // false.
                        val progress = play.progress.copy(current = slider.value.toInt())
                        onClick?.invoke(slider, item.copy(playUi = play.copy(progress = progress, isSeeking = false)))
                    }
                })
            }
        }
        containerView.setOnClickListener { onClick?.invoke(it, item) }
    }
}
