/*
 * Shows the LED strip configuration screen. It gets a view model scoped to this fragment, binds
 * the container view to a view holder backed by that view model, and links the scroll view's
 * loading state to the view model's request status, with retries sent back to the view model.
 */
package networkapp.presentation.home.details.server.ledstrip.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import common.presentation.common.ui.dsl.views.ContentLoadingInit
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import networkapp.presentation.home.details.server.ledstrip.viewmodel.LedStripConfigViewModel

@AndroidEntryPoint
class LedStripConfigFragment : Hilt_LedStripConfigFragment() {

    val viewModel: LedStripConfigViewModel by viewModels()

    // Built on each access so the view model is only resolved once the fragment is attached
    override val setCurrentScreen
        get() = viewModel::setCurrentScreen

    override val fragmentLayout = R.layout.led_strip_config_fragment

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.views { _, lifecycleOwner ->

            toolbarTitle(R.string.server_led_strip_title)

            LedStripConfigViewHolder(containerView, lifecycleOwner, viewModel)

            ContentLoadingInit(fragment, R.id.scroll_view).apply {
                // The retry action is passed as a method reference, so retries go through the same
                // view model instance the view holder uses.
                request(viewModel.requestStatus, onRetry = viewModel::retry)
            }
        }
    }
}
