/*
 * Observes the view model's message, maps each T to MessageUi and fills the title, description,
 * image and buttons of the bottom-sheet layout. Clicks go back to the view model. Each new message
 * rebinds every view and sets new click listeners, then calls onDisplay.
 */
package common.presentation.messaging.display.bottom.ui

import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import common.presentation.messaging.common.model.MessageUi
import common.presentation.messaging.display.bottom.viewmodel.BottomMessageViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.extension.resources.resolveColorStateList
import fr.evlevel.presentation.databinding.BottomMessageDialogBinding

class BottomMessageViewHolder<T : Parcelable>(
    val binding: BottomMessageDialogBinding,
    owner: LifecycleOwner,
    val viewModel: BottomMessageViewModel<T>,
    val mapper: (T) -> MessageUi,
) : LayoutContainer {

    override val containerView: FrameLayout = binding.rootView

    init {
        // Registered once at construction; LiveData sends the latest message when the owner
        // becomes active and sends it again on each change.
        viewModel.message.observe(owner, ::onMessage)
    }

    private fun onMessage(message: T) {
        bindMessage(mapper(message))
    }

    private fun bindMessage(message: MessageUi) {
        binding.inAppMessageTitle.run {
            // Parametric strings are resolved to text against the view's context at bind time.
            text = message.title.toString(requireContext())
            backgroundTintList = requireContext().resolveColorStateList(message.titleBgTintRes)
        }
        binding.inAppMessageDesc.text = message.desc.toString(requireContext())
        binding.inAppMessageImage.run {
            // Raw ids are passed to setAnimation, and Resource ids are shown as a static image
            // through setImageResource.
            when (val image = message.image) {
                is MessageUi.Image.Raw -> setAnimation(image.id)
                is MessageUi.Image.Resource -> setImageResource(image.id)
            }
        }
        message.button.run {
            binding.inAppMessageButton.run {
                setText(label.toString(requireContext()))
                setButtonStyle(style)
                setOnClickListener {
                    viewModel.onPrimaryButtonClicked()
                }
            }
        }
        binding.secondaryButton.run {
            // GONE rather than INVISIBLE, so an absent secondary button takes no layout space.
            visibility = if (message.secondaryButton != null) View.VISIBLE else View.GONE
            if (message.secondaryButton != null)
            {
                setText(message.secondaryButton.label.toString(requireContext()))
                setButtonStyle(message.secondaryButton.style)
                setOnClickListener {
                    viewModel.onSecondaryButtonClicked()
                }
            }

        }
        binding.inappMessageClose.setOnClickListener {
            viewModel.onCloseButtonClicked()
        }
        // Runs after every bind, so a message that arrives twice calls onDisplay twice.
        viewModel.onDisplay()
    }
}
