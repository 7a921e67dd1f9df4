/*
 * Renders the server shutdown screen from the view model's status LiveData. Each status is turned
 * into a ServerShutdownUi of string resources, box image and loading flag, then applied to the
 * header, texts, action button, image and status indicator. Help and action clicks go back to the
 * view model, which changes the status or emits routes.
 */
package networkapp.presentation.start.shutdown.main.ui

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import common.presentation.common.mapper.BoxTypeToOnDisplayIcon
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.extension.ui.textOrGone
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.ServerShutdownFragmentBinding
import networkapp.presentation.start.shutdown.main.model.ServerShutdownStatus
import networkapp.presentation.start.shutdown.main.model.ServerShutdownUi
import networkapp.presentation.start.shutdown.main.viewmodel.ServerShutdownViewModel

class ServerShutdownViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    val viewModel: ServerShutdownViewModel
) : LayoutContainer {
    private val binding: ServerShutdownFragmentBinding by viewBinding()

    init {
        // Observing in init lets LiveData deliver the READY status set by the view model's init
        // once the owner is started, so the first render needs no explicit call.
        viewModel.status.observe(lifecycleOwner, ::updateUi)
    }

    fun updateUi(status: ServerShutdownStatus) {
        val ui: ServerShutdownUi = when (status.status) {
            ServerShutdownStatus.Status.READY -> {
                ServerShutdownUi(
                    title = R.string.server_shutdown_start_title,
                    description = R.string.server_shutdown_start_desc,
                    help = R.string.server_shutdown_start_help,
                    button = R.string.server_shutdown_start_button,
                    boxImage = BoxTypeToOnDisplayIcon().invoke(status.boxType),
                    isLoading = false
                )
            }
            ServerShutdownStatus.Status.SHUTTING_DOWN -> {
                ServerShutdownUi(
                    title = R.string.server_shutdown_processing_title,
                    description = null,
                    help = null,
                    button = R.string.server_shutdown_processing_button,
                    boxImage = BoxTypeToOnDisplayIcon().invoke(status.boxType),
                    isLoading = true
                )
            }
            // DOWN builds the same UI as SHUTTING_DOWN, so the spinner stays visible and the
            // action stays disabled until the view model navigates away.
            ServerShutdownStatus.Status.DOWN -> {
                ServerShutdownUi(
                    title = R.string.server_shutdown_processing_title,
                    description = null,
                    help = null,
                    button = R.string.server_shutdown_processing_button,
                    boxImage = BoxTypeToOnDisplayIcon().invoke(status.boxType),
                    isLoading = true
                )
            }
        }

        binding.header.setText(ui.title)
        binding.description.textOrGone(ui.description)
        binding.help.textOrGone(ui.help)
        // Listeners are set again on every status change, and each call replaces the previous
        // listener.
        binding.help.setOnClickListener {
            viewModel.onHelpClick()
        }
        binding.action.setText(binding.action.context.getString(ui.button))
        binding.action.setOnClickListener {
            viewModel.onShutdownClick()
        }
        binding.action.setLoading(ui.isLoading)
        // While loading the button is disabled, so a second shutdown request cannot start while
        // one is in progress.
        binding.action.isEnabled = ui.isLoading.not()
        binding.image.setImageResource(ui.boxImage)
        binding.statusIndicator.isVisible = ui.isLoading
    }
}
