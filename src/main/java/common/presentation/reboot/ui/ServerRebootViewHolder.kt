/*
 * Binds the server reboot screen to its view model. Three observed values drive the screen:
 * serverUi sets the texts, buttons, image and indicator; isLoading locks the main button; timeout
 * swaps that button for a warning. The observers are registered in init against the given
 * lifecycle owner. Clicks go back to the view model, the main one through
 * ServerRebootButtonClickListener, which casts its container back to this holder to reach
 * viewModel. askWantQuit stands apart and shows a confirmation dialog when called.
 */
package common.presentation.reboot.ui

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import common.presentation.common.model.BoxType
import common.presentation.reboot.model.ServerRebootTimeout
import common.presentation.reboot.model.ServerRebootUi
import common.presentation.reboot.viewmodel.IServerRebootViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.lib.ui.core.extension.resources.resolveColorStateList
import fr.evlevel.lib.ui.core.extension.ui.textOrGone
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.ServerRebootFragmentBinding

class ServerRebootViewHolder(
    override val containerView: View, lifecycleOwner: LifecycleOwner, val viewModel: IServerRebootViewModel
) : LayoutContainer {

    val binding by viewBinding<ServerRebootFragmentBinding>()

    init {
        viewModel.serverUi.observe(lifecycleOwner, ::updateUi)
        viewModel.isLoading.observe(lifecycleOwner, ::setLoading)
        viewModel.timeout.observe(lifecycleOwner, ::onTimeout)
        // The indicator starts hidden until a state supplies one.
        setIndicator(null)
    }

    fun setIndicator(indicator: ServerRebootUi.Indicator?) {
        binding.serverRebootIndicator.apply {
            indicator?.let {
                backgroundTintList = context.resolveColorStateList(it.colorRes)
                setImageResource(it.icon)
            }
            // A null indicator hides the view but leaves the tint and image as they were.
            isVisible = indicator != null
        }
    }

    /**
     * Asks whether to leave during the reboot; only the positive button runs [onQuit].
     */
    fun askWantQuit(onQuit: () -> Unit) {
        with(CompatMaterialAlertDialogBuilder(containerView.context, R.style.Dialog_Destructive)) {
            setTitle(R.string.server_reboot_quit_title)
            setMessage(R.string.server_reboot_quit_description)
            setNegativeButton(R.string.cancel, ServerRebootDialogClickListener())
            setPositiveButton(R.string.quit, ServerRebootDialogActionListener(onQuit))
            show()
        }
    }

    private fun updateUi(ui: ServerRebootUi) {
        binding.serverRebootHeader.setText(ui.headerText)
        binding.serverRebootDescription.textOrGone(ui.descriptionText)
        binding.serverRebootLater.run {
            // Both click listeners are set again on each state update, replacing the previous
            // ones.
            isGone = !ui.canShowLaterButton
            setOnClickListener { viewModel.onLaterButtonClick() }
        }
        binding.serverRebootButton.run {
            setText(context.getString(ui.buttonText))
            setOnClickListener(ServerRebootButtonClickListener(this@ServerRebootViewHolder))
        }

        binding.serverRebootImage.setImageResource(ui.boxImage)
        setIndicator(ui.indicator)
    }

    private fun setLoading(isLoading: Boolean) {
        binding.serverRebootButton.run {
            // Disabling the button while loading blocks repeated clicks.
            setLoading(isLoading)
            this.isEnabled = !isLoading
        }
    }

    private fun onTimeout(timeout: ServerRebootTimeout) {
        // Only one of the button and the warning is visible: on timeout the warning replaces the
        // button.
        binding.serverRebootButton.isVisible = !timeout.isOnTimeout
        binding.serverRebootTimeoutWarning.isVisible = timeout.isOnTimeout
        // The timeout description depends on the box model
        binding.serverRebootTimeoutDesc.setText(
            when (timeout.boxType) {
                // Every Ultra variant is matched by type with is, and Pop and Delta by equality;
                // any other box type gets the generic text.
                BoxType.Supported.Pop, is BoxType.Supported.Ultra -> R.string.server_reboot_timeout_v8
                BoxType.Supported.Delta -> R.string.server_reboot_timeout_delta
                else -> R.string.server_reboot_timeout_others
            }
        )
    }
}
