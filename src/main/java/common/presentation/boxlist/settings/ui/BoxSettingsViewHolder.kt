/*
 * Connects the box settings form to BoxSettingsViewModel in both directions. Edits to the name,
 * port and domain fields go to the view model, and each non-null boxSettings it emits is written
 * back into those fields. The sticky button clears focus and then calls validate, and it is
 * enabled only while canValidate emits true. An onDelete event opens a destructive confirmation
 * dialog whose positive button deletes the box by the emitted device name.
 */
package common.presentation.boxlist.settings.ui

import androidx.lifecycle.LifecycleOwner
import common.presentation.boxlist.settings.model.BoxSettings
import common.presentation.boxlist.settings.model.BoxSettingsUi
import common.presentation.boxlist.settings.viewmodel.BoxSettingsViewModel
import fr.evlevel.lib.ui.base.buttons.StickyButton
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.lib.ui.core.extension.ui.addAfterTextChanged
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.BoxSettingsFragmentBinding
import android.view.View

class BoxSettingsViewHolder(
    override val containerView: View,
    button: StickyButton,
    lifecycleOwner: LifecycleOwner,
    viewModel: BoxSettingsViewModel
) : LayoutContainer {

    private val binding by BoxSettingsViewBinding

    init {
        with(binding) {
            boxSettingsName.editText?.addAfterTextChanged { viewModel.setName(it.toString()) }
            // Text that does not parse as an Int, including empty text, is sent as a null port.
            boxSettingsPort.editText?.addAfterTextChanged { viewModel.setPort(it.toString().toIntOrNull()) }
            boxSettingsDomain.editText?.addAfterTextChanged { viewModel.setDomain(it.toString()) }
        }
        button.apply {
            setOnClickListener {
                findFocus()?.clearFocus()
                viewModel.validate()
            }
            setText(R.string.boxlist_settings_save)
        }
        viewModel.boxSettings.observe(lifecycleOwner) { it?.let(::setBoxSettings) }

        viewModel.onDelete.observe(lifecycleOwner) { deviceName ->
            val dialogThemeRes = R.style.Dialog_Destructive
            CompatMaterialAlertDialogBuilder(containerView.context, dialogThemeRes)
                .setTitle(R.string.boxlist_settings_delete_confirmation)
                .setPositiveButton(R.string.forget) { _, _ -> deviceName?.let(viewModel::deleteBox) }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
        viewModel.canValidate.observe(lifecycleOwner) { button.isEnabled = it == true }
    }

    private fun setBoxSettings(boxSettings: BoxSettings) = with(binding) {
        val name = boxSettings.run { customName.takeIf(String::isNotEmpty) ?: defaultName }
        // The range's first and last bounds become the PortError arguments for the out-of-range
        // message set on the port field below.
        val portError = boxSettings.portErrorRange?.run {
            BoxSettingsUi.PortError(first, last)
        }

        boxSettingsPort.editText?.apply {
            boxSettings.port?.toString()
                ?.takeIf { text.toString() != it }
                ?.let { setText(it) }
        }

        boxSettingsName.editText?.apply {
            boxSettings.customName.let {
                if (it != text.toString()) {
                    setText(it)
                }
            }
            hint = boxSettings.defaultName
        }

        boxSettingsDomain.editText?.apply {
            // The field is disabled only when a differing domain is written, and an equal domain
            // leaves isEnabled unchanged.
            boxSettings.domain
                .takeUnless { text.toString() == it }
                ?.also {
                    setText(it)
                    isEnabled = false
                }
        }

        // A null portErrorRange sets the error to null, which clears any earlier message.
        boxSettingsPort.error = portError
            ?.let { containerView.context.getString(R.string.boxlist_settings_port_out_of_range_error, *it.args) }
    }
}
