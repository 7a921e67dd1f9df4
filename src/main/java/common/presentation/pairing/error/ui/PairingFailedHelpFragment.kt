/*
 * Shows help after pairing fails and reports the user's choice back to whoever opened this screen.
 * The view model emits a PairingErrorAction, which is stored as a navigation result under the
 * caller-supplied resultKey before the screen is dismissed. Leaving through the quit confirmation
 * stores ABORT instead. initialize sets the layout and toolbar title and hands the same view model
 * to the view holder.
 */
package common.presentation.pairing.error.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import common.presentation.pairing.error.model.PairingErrorAction
import common.presentation.pairing.error.viewmodel.PairingFailedHelpViewModel
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R

@AndroidEntryPoint
internal class PairingFailedHelpFragment : Hilt_PairingFailedHelpFragment() {

    private val viewModel: PairingFailedHelpViewModel by viewModels()
    private val args: PairingFailedHelpFragmentArgs by navArgs()

    override val fragmentLayout: Int = R.layout.pairing_failed_help_fragment
    override val setCurrentScreen
        get() = viewModel::setCurrentScreen

    override fun initialize(builder: Initializer, savedInstanceState: Bundle?) {
        builder.fragment {
            // Observed in the fragment block, so each action the view model emits ends in
            // onErrorAction.
            viewModel.onAction.observe(::onErrorAction)
        }

        builder.views { _, lifecycleOwner ->
            toolbarTitle(R.string.pairing_add_evlevel_title)
            // The view holder shares this view model, which is also the source of the actions
            // observed above.
            PairingFailedHelpViewHolder(containerView, lifecycleOwner, viewModel)
        }
    }

    // Hands the chosen action back to the caller and closes the dialog
    private fun onErrorAction(action: PairingErrorAction) {
        // Set before dismiss and keyed by the caller's resultKey, so the caller reading that key
        // receives the action.
        setNavigationResult(args.resultKey, action)
        dismiss()
    }

    /**
     * Asks before quitting: quit only runs after the positive button, and ABORT is recorded first
     * so the caller learns the user gave up.
     */
    override fun showQuitConfirmation(quit: () -> Unit) {
        val onQuit = {
            setNavigationResult(args.resultKey, PairingErrorAction.ABORT)
            quit()
        }
        CompatMaterialAlertDialogBuilder(requireContext(), R.style.Dialog_Destructive).apply {
            setTitle(R.string.pairing_quit_warning_desc)
            // Cancelling only closes the confirmation; no result is set and quit is not called, so
            // this screen stays open.
            setNegativeButton(R.string.pairing_quit_warning_cancel) { dialog, _ -> dialog.dismiss() }
            setPositiveButton(R.string.pairing_quit_warning_ok) { _, _ -> onQuit() }
            show()
        }
    }

}
