/*
 * Shows the password reset help as a Hilt-injected dismissible fragment, with its
 * ResetHelpViewModel scoped to this fragment. ResetHelpViewHolder binds the layout, and this
 * fragment listens for the view model's results to hand them to the parent screen.
 */
package common.presentation.pairing.password.resethelp.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import common.presentation.boxlist.settings.ui.BoxSettingsDialogFragment
import common.presentation.pairing.password.resethelp.viewmodel.ResetHelpViewModel
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.network.R

@AndroidEntryPoint
class ResetHelpMessage : Hilt_ResetHelpMessage(R.layout.password_reset_help_fragment) {

    private val messageViewModel by viewModels<ResetHelpViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = messageViewModel
        // The holder is not stored. It keeps working because its init registers observers tied to
        // viewLifecycleOwner, so they stop when the view is destroyed.
        ResetHelpViewHolder(view, viewLifecycleOwner, viewModel)
        // Each result is passed to the parent under REQUEST_KEY, then the sheet closes.
        viewModel.result.observe(viewLifecycleOwner) { closeKeyboardMode ->
            parentFragmentManager.setFragmentResult(BoxSettingsDialogFragment.REQUEST_KEY, Bundle().apply {
                // The value is stored with putParcelable, so whatever result emits must be
                // Parcelable for the parent to read it under KEY_CLOSE_KEYBOARD_MODE.
                putParcelable(BoxSettingsDialogFragment.KEY_CLOSE_KEYBOARD_MODE, closeKeyboardMode)
            })
            dismiss()
        }
    }
}
