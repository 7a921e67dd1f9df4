/*
 * Shows the dialog that tells the user the box was not discovered, and reports the outcome to the
 * screen that opened it under args.resultKey. A retry tapped on the button goes through the view
 * model and comes back as retryRequested, which posts RESULT_OK and dismisses. Quitting and
 * cancelling both post 0. The view binding is found through reflection on its bind method and
 * cached as a tag on the container view, so later initializations reuse it.
 */
package common.presentation.pairing.password.notfound.ui

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import common.presentation.pairing.password.notfound.viewmodel.PasswordResetBoxNotDiscoveredViewModel
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PasswordResetBoxNotDiscoveredFragmentBinding

@AndroidEntryPoint
class PasswordResetBoxNotDiscoveredFragment : Hilt_PasswordResetBoxNotDiscoveredFragment() {

    /**
     * Supplies resultKey, the key that every result from this dialog is posted under.
     */
    private val args: PasswordResetBoxNotDiscoveredFragmentArgs by navArgs()

    override val fragmentLayout = R.layout.password_reset_box_not_discovered_fragment
    /**
     * Screen tracking is handed to the view model's setCurrentScreen.
     */
    override val setCurrentScreen
        get() = viewModel::setCurrentScreen

    private val viewModel: PasswordResetBoxNotDiscoveredViewModel by viewModels()

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment {
            // Quit requests from the view model go through quit, so the caller still
            // receives its result.
            observe(viewModel.quit) { quit() }
            observe(viewModel.retryRequested) {
                // RESULT_OK (-1) tells the caller to retry, and it is posted before dismiss so it
                // is set by the time the dialog closes.
                setNavigationResult(args.resultKey, Activity.RESULT_OK)
                dismiss()
            }
        }
        views { _, _ ->
            toolbarTitle(R.string.pairing_add_evlevel_title)
            // The click listener uses this local copy rather than the delegated property.
            val viewModel = viewModel
            // Reuse the binding cached on the container view, or bind it once and cache it
            val binding = containerView.getTag(R.id.view_binding) as? PasswordResetBoxNotDiscoveredFragmentBinding
                ?: (PasswordResetBoxNotDiscoveredFragmentBinding::class.java
                    .getMethod("bind", View::class.java)
                    .invoke(null, containerView) as PasswordResetBoxNotDiscoveredFragmentBinding)
                    .also { containerView.setTag(R.id.view_binding, it) }
            binding.passwordResetBoxNotDiscoveredRetryButton.setOnClickListener {
                viewModel.retry()
            }
        }
    }

    /**
     * A dismissal by back or by touching outside posts 0, the same result as quit.
     */
    override fun onCancel(dialog: DialogInterface) {
        setNavigationResult(args.resultKey, 0)
    }

    /**
     * The result is posted before the base quit runs.
     */
    override fun quit() {
        setNavigationResult(args.resultKey, 0)
        super.quit()
    }
}
