/*
 * Shows an authentication help screen and reports the outcome to whoever opened it, as a
 * navigation result stored under the resultKey argument. The view holder binds the layout to the
 * same view model the fragment observes. When that view model emits on validate, the fragment
 * posts RESULT_OK and closes itself. Quitting instead posts RESULT_CANCELED and then runs the base
 * quit.
 */
package common.presentation.more.security.help.ui

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import common.presentation.more.security.help.viewmodel.AuthenticationHelpViewModel
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import kotlin.reflect.KClass

@AndroidEntryPoint
class AuthenticationHelpFragment : Hilt_AuthenticationHelpFragment() {

    private val args by navArgs<AuthenticationHelpFragmentArgs>()

    private val viewModel: AuthenticationHelpViewModel by viewModels()

    override val setCurrentScreen: (viewModelClass: KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override val fragmentLayout: Int
        get() = R.layout.authentication_help_fragment

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment {
            // Each emission on validate sets RESULT_OK under the caller's key before dismiss()
            // runs, so the result is stored before the screen goes away.
            observe(viewModel.validate) {
                setNavigationResult(args.resultKey, Activity.RESULT_OK)
                dismiss()
            }
        }
        views { _, lifecycleOwner ->
            toolbarTitle(R.string.security_help_top_title)
            AuthenticationHelpViewHolder(
                containerView = containerView,
                lifecycleOwner = lifecycleOwner,
                viewModel = viewModel
            )
        }
    }

    override fun quit() {
        // Cancellation uses the same key as success, so a caller listening on resultKey receives
        // either RESULT_OK or RESULT_CANCELED.
        setNavigationResult(args.resultKey, Activity.RESULT_CANCELED)
        super.quit()
    }
}
