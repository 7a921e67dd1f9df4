/*
 * Connects the port-forwarding comment layout to its view model. Each text change is sent to
 * setComment, and both the keyboard's editor action and the validate button call onValidate. On
 * creation the field takes focus, shows the keyboard, and is filled from the view model's comment
 * through observeOnce.
 */
package networkapp.presentation.network.lan.port.edit.comment.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.core.extension.lifecycle.observeOnce
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.extension.ui.addAfterTextChanged
import fr.evlevel.lib.ui.core.extension.ui.resizeViewOnIme
import fr.evlevel.lib.ui.core.extension.ui.showKeyboard
import networkapp.presentation.network.lan.port.edit.comment.viewmodel.PortForwardingCommentViewModel
import fr.evlevel.presentation.databinding.PortForwardingCommentBinding

class PortForwardingCommentViewHolder(override val containerView: View, owner: LifecycleOwner, private val viewModel: PortForwardingCommentViewModel) : LayoutContainer {
    /**
     * This is read in the init block, which works because containerView is a constructor property
     * and is set before init runs.
     */
    private val binding: PortForwardingCommentBinding by PortForwardingCommentBindingDelegate

    init {
        binding.portForwardComment.editText?.apply {
            addAfterTextChanged { viewModel.setComment(it.toString()) }
            // Returning true marks the editor action as handled.
            setOnEditorActionListener { _, _, _ -> viewModel.onValidate(); true }
            requestFocus()
            showKeyboard()
        }
        binding.validate.setOnClickListener { viewModel.onValidate() }
        viewModel.comment.observeOnce(owner) { comment ->
            binding.portForwardComment.editText?.setText(comment)
        }
        // The layout is adjusted when the on-screen keyboard appears.
        resizeViewOnIme(containerView, null)
    }
}
