/*
 * Shows the repeater auto-fix screen and ties it to RepeaterAutoFixViewModel, which both halves of
 * initialize share. The fragment part starts polling on the view model. When onDone emits, it
 * navigates to the startup screen with the boxId from the navigation arguments. The views part
 * sets the toolbar title and hands the container view to RepeaterAutoFixViewHolder. It also wraps
 * autoFixContainer in a loading state driven by requestStatus, whose retry action calls
 * viewModel.retry.
 */
package networkapp.presentation.home.equipment.setup.repeater.autofix.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import common.presentation.common.ui.dsl.fragment.polling
import common.presentation.common.ui.dsl.views.ContentLoadingInit
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import networkapp.presentation.home.equipment.setup.repeater.autofix.viewmodel.RepeaterAutoFixViewModel

@AndroidEntryPoint
class RepeaterAutoFixFragment : Hilt_RepeaterAutoFixFragment() {

    /**
     * Read lazily from the fragment's arguments, so boxId is parsed only on first use, here when
     * onDone fires. fromBundle throws if boxId is absent or null.
     */
    private val args: RepeaterAutoFixFragmentArgs by navArgs()
    override val fragmentLayout: Int = R.layout.setup_repeater_autofix
    val viewModel by viewModels<RepeaterAutoFixViewModel>()
    override val setCurrentScreen
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, bundle: Bundle?) {
        initializer.fragment {
            polling(viewModel)
            observe(viewModel.onDone) {
                findNavController().navigateSafe(
                    RepeaterAutoFixFragmentDirections.actionWifiActivationToStartupFragment(
                        args.boxId
                    ),
                    null
                )
            }
        }

        initializer.views { _, lifecycleOwner ->
            toolbarTitle(R.string.setup_repeater_install)
            RepeaterAutoFixViewHolder(containerView, lifecycleOwner, viewModel)
            ContentLoadingInit(fragment, R.id.autoFixContainer).apply {
                request(viewModel.requestStatus, onRetry = viewModel::retry)
            }
        }
    }
}
