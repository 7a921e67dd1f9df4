/*
 * Hosts the server reboot screen. Arguments come from the navigation bundle, and events from
 * ServerRebootViewModel drive navigation. A ServerRebootViewHolder built over the container view
 * handles the visible UI. Finishing successfully reports RESULT_OK under args.resultKey, and
 * leaving through the quit confirmation reports RESULT_CANCELED under that same key. The view
 * holder is only created in the views initializer, so quit confirmation depends on that step
 * having run first.
 */
package common.presentation.reboot.ui

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import common.presentation.reboot.viewmodel.ServerRebootViewModel
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import kotlin.reflect.KClass

@AndroidEntryPoint
class ServerRebootFragment : Hilt_ServerRebootFragment() {
    private val args by navArgs<ServerRebootFragmentArgs>()

    private val viewModel: ServerRebootViewModel by viewModels()
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override val fragmentLayout: Int
        get() = R.layout.server_reboot_fragment

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            viewModel.run {
                // The result is set before quit() so the previous screen can read it once this one
                // is popped.
                observe(done) {
                    setNavigationResult(args.resultKey, Activity.RESULT_OK)
                    quit()
                }
                // A plain quit event leaves without setting any navigation result.
                observe(quit) { quit() }
            }
        }
        initializer.views { _, lifecycleOwner ->
            toolbarTitle(args.toolbarRes)
            serverRebootViewHolder = ServerRebootViewHolder(containerView, lifecycleOwner, viewModel)
        }
    }

    override fun showQuitConfirmation(onQuit: () -> Unit) {
        fun quit() {
            setNavigationResult(args.resultKey, Activity.RESULT_CANCELED)
            onQuit.invoke()
        }

        serverRebootViewHolder.askWantQuit { quit() }
    }

    override fun canQuit() = viewModel.canQuit()

    /**
     * Assigned only in the views block of initialize, so reading it before that step throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var serverRebootViewHolder: ServerRebootViewHolder
}
