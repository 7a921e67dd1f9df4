/*
 * Shows a text-input dialog for a port-forwarding rule's comment. getUi builds the dialog's title,
 * description and hint from string resources, prefills the input from the initialComment
 * navigation argument, and attaches a quit-confirmation dialog. initialize sets the toolbar to the
 * same title. canQuit always allows leaving.
 */
package networkapp.presentation.network.lan.port.edit.comment.ui

import android.os.Bundle

import common.presentation.common.model.QuitConfirmationDialogUi

import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.components.input.model.InputDialogUi
import fr.evlevel.lib.ui.components.input.ui.InputDialogFragment
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

class PortForwardingCommentFragment : InputDialogFragment() {

    /**
     * The input's current value is the comment the config screen hands over (its initialComment
     * argument).
     */
    override fun getUi(text: String?) = InputDialogUi(
        ParametricStringUi(
            ParametricStringUi.StringResource(R.string.port_forward_comment_title),
            emptyList(),
            false,
        ),
        ParametricStringUi(
            ParametricStringUi.StringResource(R.string.port_forward_comment_desc),
            emptyList(),
            false,
        ),
        R.string.port_forward_comment_hint,
        PortForwardingCommentFragmentArgs.fromBundle(requireArguments()).initialComment,
        quitConfirmation = QuitConfirmationDialogUi,
    )

    /**
     * Uses the same string resource as the dialog title, so the toolbar and the dialog show the
     * same heading.
     */
    override fun initialize(init: Initializer, savedInstanceState: Bundle?) {
        init.views { _, _ ->
            toolbarTitle(R.string.port_forward_comment_title)
        }
    }

    /**
     * Returns true unconditionally, without looking at the input.
     */
    override fun canQuit(): Boolean = true
}
