/*
 * Fills an in-app message bottom sheet each time the view model's message id changes. The mapper
 * turns the id into display content. An unknown id sets an Error action instead of rendering
 * anything. Otherwise the title, description, image and button are bound onto the view, and the
 * primary and close clicks are passed to the view model as user actions.
 */
package networkapp.presentation.messaging.display.ui

import android.content.res.ColorStateList
import android.view.View
import androidx.lifecycle.LifecycleOwner
import common.presentation.messaging.display.common.model.InAppMessageDisplayAction
import common.presentation.messaging.display.common.model.InAppMessageUi
import common.presentation.messaging.main.viewmodel.InAppMessageViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.network.R
import networkapp.presentation.messaging.main.mapper.InAppMessageToUiMapper
import fr.evlevel.presentation.databinding.InappMessageBottomBinding

class InAppBottomSheetViewHolder(
    override val containerView: View,
    owner: LifecycleOwner,
    val viewModel: InAppMessageViewModel
) : LayoutContainer {
    init {
        // The observation is tied to owner's lifecycle, so onMessage runs again for each new id,
        // rebinding the content and replacing both click listeners.
        viewModel.messageId.observe(owner, ::onMessage)
    }

    private fun onMessage(messageId: String) {
        val content = InAppMessageToUiMapper(requireContext()).invoke(messageId)

        if (content == null) {
            // Null content means the mapper did not recognise the id; Error is written straight to
            // _action rather than going through onUserAction.
            viewModel._action.value = InAppMessageDisplayAction.Error
        } else {
            val view = requireNotNull(containerView) {
                "Trying to get ${InappMessageBottomBinding::class.java} bindings for a null view"
            }
            // Reuse the binding cached on the view, or bind once and cache it
            val binding = view.getTag(R.id.view_binding) as? InappMessageBottomBinding
                ?: (InappMessageBottomBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, view) as InappMessageBottomBinding)
                    .also { view.setTag(R.id.view_binding, it) }

            with(binding) {
                inAppMessageTitle.apply {
                    text = content.title
                    backgroundTintList = ColorStateList.valueOf(content.titleBgTint)
                }

                inAppMessageDesc.text = content.desc

                // Raw ids are loaded as an animation, Resource ids as a static drawable.
                when (val image = content.image) {
                    is InAppMessageUi.BottomSheet.Image.Raw -> inAppMessageImage.setAnimation(image.id)
                    is InAppMessageUi.BottomSheet.Image.Resource -> inAppMessageImage.setImageResource(image.id)
                }

                val button = content.button
                val buttonLabel = button.label
                inAppMessageButton.apply {
                    setText(buttonLabel)
                    setButtonStyle(button.style)
                    setOnClickListener {
                        // The id is read when the click happens rather than captured from
                        // onMessage, so the current id is sent; if it has become null by then,
                        // Error is set instead of a Primary action.
                        viewModel.messageId.value
                            ?.let { messageId ->
                                viewModel.onUserAction(InAppMessageDisplayAction.Primary(messageId = messageId))
                            }
                            ?: run { viewModel._action.value = InAppMessageDisplayAction.Error }
                    }
                }

                // Dismiss carries no id, so closing still works when messageId is null.
                inappMessageClose.setOnClickListener {
                    viewModel.onUserAction(
                        action = InAppMessageDisplayAction.Dismiss
                    )
                }
            }
        }
    }
}
