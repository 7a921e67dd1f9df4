/*
 * Shows the debug remote-message screen. The fragment supplies the layout, sets the bottom-bar
 * flag to false and sets the toolbar title during initialization. Screen tracking is handed to the
 * view model.
 */
package networkapp.presentation.more.debug.message.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.more.debug.message.viewmodel.DebugRemoteMessageViewModel

@AndroidEntryPoint
class DebugRemoteMessageFragment : Hilt_DebugRemoteMessageFragment() {

    override val fragmentLayout = R.layout.debug_remote_message
    override val showBottomBar = false
    private val viewModel: DebugRemoteMessageViewModel by viewModels()

    /**
     * Forwards the screen class to the view model, which records it under a fixed screen name.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.views { _, _ ->
            toolbarTitle(R.string.debug_remote_message_header)
        }
    }
}
