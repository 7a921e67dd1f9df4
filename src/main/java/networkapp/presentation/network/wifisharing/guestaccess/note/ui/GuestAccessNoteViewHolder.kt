/*
 * Binds the note editing layout to GuestAccessNoteViewModel. It shows a fixed helper text and
 * sends Validate clicks to validate(). It fills the edit field from the model's current input, and
 * only then starts forwarding keystrokes back through onTextChanged. Text therefore moves from the
 * model into the field for the first fill, and from the field into the model afterwards.
 */
package networkapp.presentation.network.wifisharing.guestaccess.note.ui

import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.core.extension.lifecycle.observeOnce
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.extension.ui.resizeViewOnIme
import fr.evlevel.lib.ui.core.extension.ui.showKeyboard
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.WifiGuestAccessEditNoteBinding
import networkapp.presentation.network.wifisharing.guestaccess.note.viewmodel.GuestAccessNoteViewModel

class GuestAccessNoteViewHolder(
    override val containerView: View,
    val lifecycleOwner: LifecycleOwner,
    val viewModel: GuestAccessNoteViewModel
) : LayoutContainer {

    // Reuses the binding cached on the view tag, or binds the view reflectively and caches it
    val binding: WifiGuestAccessEditNoteBinding =
        (containerView.getTag(R.id.view_binding) as? WifiGuestAccessEditNoteBinding)
            ?: (WifiGuestAccessEditNoteBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, containerView) as WifiGuestAccessEditNoteBinding).also {
                containerView.setTag(R.id.view_binding, it)
            }

    init {
        binding.wifiNoteDesc.setText(R.string.wifi_sharing_guest_access_edit_name_helper)

        binding.wifiNoteValidate.setOnClickListener {
            viewModel.validate()
        }

        // The edit field is filled and its listener attached only inside this callback, so nothing
        // typed reaches the model before initializeInput has run.
        viewModel.currentInput.observeOnce(lifecycleOwner, ::initializeInput)

        resizeViewOnIme(containerView)
    }

    private fun initializeInput(input: String) {
        binding.wifiNoteView.editText?.apply {
            setText(input)
            // Puts the cursor after the last character, e.g. index 5 for "Hello".
            setSelection(input.length)
            // Attached after setText, so filling the field in this method does not send the same
            // text back to the model.
            addTextChangedListener(afterTextChanged = {
                viewModel.onTextChanged(it.toString())
            })
            // Focus and the keyboard come last, once the text and cursor are already in place.
            requestFocus()
            showKeyboard()
        }
    }
}
