/*
 * Shows the firmware history screen: it inflates the firmware_history layout, titles the toolbar
 * and hands the container view, lifecycle owner and view model to FirmwareHistoryViewHolder, which
 * builds the list.
 */
package networkapp.presentation.home.details.server.firmware.history.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import networkapp.presentation.home.details.server.firmware.history.viewmodel.FirmwareHistoryViewModel
import kotlin.reflect.KClass

@AndroidEntryPoint
class FirmwareHistoryFragment : Hilt_FirmwareHistoryFragment() {

    /**
     * Each read binds to the lazily created view model, so screen tracking goes to the same
     * instance that the view holder observes.
     */
    override val setCurrentScreen: (KClass<out Any>) -> Unit
        get() = viewModel::setCurrentScreen

    override val fragmentLayout: Int = R.layout.firmware_history

    override val insetBottomContent: Boolean = false

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.views { _, lifecycleOwner ->
            toolbarTitle(R.string.server_firmware_history_header)
            FirmwareHistoryViewHolder(containerView, lifecycleOwner, viewModel)
        }
    }

    private val viewModel by viewModels<FirmwareHistoryViewModel>()
}
