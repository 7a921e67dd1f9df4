/*
 * Connects the name-editing layout and ChangeNameViewModel in both directions. On creation it sets
 * the fixed texts, makes the validate button call validate(), and resizes the view for the soft
 * keyboard. The currentInput value fills the edit field and caps its length, and only then does
 * each edit go to onTextChanged. Meanwhile canValidate switches the button's enabled state.
 */
package networkapp.presentation.network.wifisettings.modify.name.ui

import android.text.InputFilter
import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.core.extension.lifecycle.observeOnce
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.extension.ui.addAfterTextChanged
import fr.evlevel.lib.ui.core.extension.ui.resizeViewOnIme
import fr.evlevel.lib.ui.core.extension.ui.showKeyboard
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.WifiSettingsModifyNameBinding
import networkapp.presentation.network.wifisettings.modify.name.viewmodel.ChangeNameViewModel

class ChangeNameViewHolder(
    override val containerView: View,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: ChangeNameViewModel
) : LayoutContainer {

    // Reuses the binding cached on the view, or binds it reflectively and caches it
    val binding: WifiSettingsModifyNameBinding =
        containerView.getTag(R.id.view_binding) as? WifiSettingsModifyNameBinding
            ?: (WifiSettingsModifyNameBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, containerView) as WifiSettingsModifyNameBinding)
                .also { containerView.setTag(R.id.view_binding, it) }

    init {
        with(binding) {
            settingsModifyStringDesc.setText(R.string.wifi_settings_change_name_desc)
            settingsModifyStringLabel.setText(R.string.wifi_settings_change_name_label)

            settingsModifyStringValidate.setOnClickListener {
                viewModel.validate()
            }
        }

        resizeViewOnIme(containerView)

        viewModel.currentInput.observeOnce(lifecycleOwner) { currentInput ->
            binding.settingsModifyStringView.editText?.apply {
                setText(currentInput.name)
                setSelection(currentInput.name.length)

                // The += adds to any filters the layout already set rather than replacing them.
                // For example, a maxSize of 32 stops input at 32 characters.
                filters += InputFilter.LengthFilter(currentInput.maxSize)


                // This listener is added after setText, so filling in the starting name is not
                // sent to onTextChanged as an edit.
                addAfterTextChanged {
                    viewModel.onTextChanged(it.toString())
                }

                requestFocus()
                showKeyboard()
            }
        }

        // The button's enabled state follows each canValidate value delivered while the owner is
        // active.
        viewModel.canValidate.observe(lifecycleOwner) {
            binding.settingsModifyStringValidate.isEnabled = it
        }
    }
}
