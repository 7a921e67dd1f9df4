/*
 * Links the display-settings layout to ServerDisplaySettingsViewModel in both directions. Taps on
 * the two entries and changes to their switches are forwarded to the view model. Each settings
 * value the view model emits is mapped to ServerDisplaySettingsUi, then written into the image,
 * the description, the entry visibility and the switch states. All wiring happens in init, so
 * creating the holder is enough to make it live.
 */
package networkapp.presentation.home.details.server.display.settings.ui

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import networkapp.presentation.home.details.server.common.model.DisplaySettings
import networkapp.presentation.home.details.server.display.settings.mapper.DisplaySettingsToUiMapper
import networkapp.presentation.home.details.server.display.settings.model.ServerDisplaySettingsUi
import networkapp.presentation.home.details.server.display.settings.viewmodel.ServerDisplaySettingsViewModel

class ServerDisplaySettingsViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: ServerDisplaySettingsViewModel
) : LayoutContainer {

    /**
     * The binding is first read inside init, so containerView must already hold the inflated
     * layout when the holder is constructed.
     */
    private val binding by ServerDisplaySettingsViewBinding
    val uiMapper: DisplaySettingsToUiMapper = DisplaySettingsToUiMapper()

    init {
        binding.hidePassword.setOnClickListener {
            viewModel.onPasswordDisplayInfo()
        }
        binding.rotateDisplay.setOnClickListener {
            viewModel.onDisplayRotationInfo()
        }
        // This switch means "hide password", so its state is inverted: checking it calls
        // enableWifiDisplay(false).
        binding.hidePasswordToggle.listItemSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.enableWifiDisplay(!isChecked)
        }
        binding.rotateDisplayToggle.listItemSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.rotateDisplay(isChecked)
        }
        viewModel.settings.observe(lifecycleOwner, ::onSettings)
    }

    private fun onSettings(settings: DisplaySettings) {
        val ui: ServerDisplaySettingsUi = uiMapper(settings)
        binding.image.setImageResource(ui.image)
        binding.description.setText(ui.desc)
        binding.hidePassword.isVisible = ui.showPasswordEntry
        // A switch is written only while its entry is visible; a hidden entry keeps whatever
        // checked state it last had.
        if (ui.showPasswordEntry) {
            binding.hidePasswordToggle.listItemSwitch.isChecked = ui.passwordIsHidden
        }
        binding.rotateDisplay.isVisible = ui.showRotationEntry
        // The divider's visibility follows the rotation entry, so it disappears whenever that
        // entry does.
        binding.rotateDisplayDivider.isVisible = ui.showRotationEntry
        if (ui.showRotationEntry) {
            binding.rotateDisplayToggle.listItemSwitch.isChecked = ui.isRotated
        }
    }
}
