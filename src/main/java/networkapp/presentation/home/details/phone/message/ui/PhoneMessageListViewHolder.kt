/*
 * Connects the phone message page to PhoneMessageListViewModel in both directions. On
 * construction, the list gets an adapter with a single click callback that turns clicks into view
 * model calls according to the clicked view's id. The same construction subscribes to the view
 * model's message and feedback streams under the given lifecycle owner. Each message update first
 * drives the PhoneMessagePlayer and then submits the mapped list items. The player reports
 * playback changes back through onPlayingMessageUpdated. Feedback events become snackbars or a
 * delete confirmation dialog.
 */
package networkapp.presentation.home.details.phone.message.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import fr.evlevel.lib.ui.components.list.extension.addDividerDecoration
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.lib.ui.core.view.list.animator.SimplePayloadItemAnimator
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PhoneMessagePageBinding
import networkapp.presentation.home.details.phone.message.mapper.PhoneMessageToItem
import networkapp.presentation.home.details.phone.message.model.PhoneMessageListItem
import networkapp.presentation.home.details.phone.message.viewmodel.delete
import networkapp.presentation.home.details.phone.message.viewmodel.onSpeakerButtonClicked
import networkapp.presentation.home.details.phone.message.model.PhoneMessages
import networkapp.presentation.home.details.phone.message.viewmodel.PhoneMessageListViewModel

class PhoneMessageListViewHolder(
        override val containerView: View,
        owner: LifecycleOwner,
        val viewModel: PhoneMessageListViewModel
) : LayoutContainer {
    /**
     * Reading this property goes through the delegate, which reuses the binding cached on
     * containerView after the first read.
     */
    private val binding: PhoneMessagePageBinding by PhoneMessageBindingDelegate

    /**
     * Properties initialize in declaration order, so the player and adapter exist before init
     * registers observers that use them.
     */
    val player = PhoneMessagePlayer(requireContext(), owner, viewModel::onPlayingMessageUpdated)

    val messageAdapter = PhoneMessageAdapter(
            onClickListener = { view: View, item: PhoneMessageListItem ->
                val id = item.id
                when (view.id) {
                    R.id.context_menu -> viewModel.onContextMenuClicked(id)
                    R.id.button_play -> viewModel.onPlayButtonClicked(id)
                    R.id.button_speaker -> viewModel.onSpeakerButtonClicked()
                    // A seekbar event is forwarded only when the item has play state, with the
                    // current progress truncated to Int.
                    R.id.seekbar -> {
                        val play = item.playUi
                        if (play != null) {
                            viewModel.onSeekbarChanged(play.progress.current.toInt(), id, play.isSeeking)
                        }
                    }
                    else -> viewModel.onPhoneMessageClicked(id)
                }
            })

    init {
        binding.list.run {
            adapter = messageAdapter
            addDividerDecoration()
            itemAnimator = SimplePayloadItemAnimator<PhoneMessageListItem.ChangePayload> { !it.playUiChanged }
        }

        // Registered after the adapter is attached, so the first delivered value lands in the
        // configured list.
        viewModel.phoneMessages.observe(owner, ::onMessages)

        viewModel.feedback.observe(owner) { feedback ->
            when (feedback) {
                PhoneMessageListViewModel.Feedback.LoadError -> Snackbar.make(
                        containerView,
                        containerView.resources.getText(R.string.phone_voicemail_load_error),
                        Snackbar.LENGTH_LONG
                ).show()
                is PhoneMessageListViewModel.Feedback.ConfirmDelete -> {
                    // Cancel only dismisses the dialog; the message id from this event is deleted
                    // only on the positive button.
                    CompatMaterialAlertDialogBuilder(requireContext(), R.style.Dialog_Destructive).run {
                        setTitle(R.string.phone_voicemail_confirm_delete_title)
                        setMessage(R.string.phone_voicemail_confirm_delete_desc)
                        setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                        setPositiveButton(R.string.delete) { _, _ ->
                            viewModel.delete(feedback.id)
                        }
                        create()
                    }.show()
                }
                is PhoneMessageListViewModel.Feedback.Download -> {
                    val text = when (feedback) {
                        PhoneMessageListViewModel.Feedback.Download.Started -> R.string.phone_voicemail_confirm_start
                        PhoneMessageListViewModel.Feedback.Download.Success -> R.string.phone_voicemail_confirm_end
                        PhoneMessageListViewModel.Feedback.Download.Failed -> R.string.phone_voicemail_confirm_fail
                    }
                    // FEEDBACK_DURATION is passed as a custom Snackbar duration, which Snackbar
                    // reads as milliseconds.
                    Snackbar.make(containerView, containerView.resources.getText(text), PhoneMessageListViewModel.FEEDBACK_DURATION.toInt()).show()
                }
                PhoneMessageListViewModel.Feedback.CopySuccess -> Snackbar.make(
                        containerView,
                        containerView.resources.getText(R.string.phone_copy_success),
                        Snackbar.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * The player is updated before the list is submitted. A new mapper is built for every update
     * with the context, the current message id and the whole PhoneMessages value.
     */
    private fun onMessages(messages: PhoneMessages) {
        player.update(messages.playingMessage, messages.audioOutput)
        messageAdapter.submitList(messages.messages.map(PhoneMessageToItem(requireContext(), messages.currentMessageId, messages)))
    }
}
