/*
 * Shows a dialog for editing a name. A ChangeNameViewHolder binds the layout to
 * ChangeNameViewModel. Each value of the view model's done is stored as the navigation result
 * under the caller's resultKey, and then the dialog dismisses itself.
 */
package networkapp.presentation.network.wifisettings.modify.name.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import common.presentation.common.ui.AppBarDialogFragment
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.lib.ui.core.extension.ui.hideKeyboard
import fr.evlevel.network.R
import networkapp.presentation.network.wifisettings.modify.name.viewmodel.ChangeNameViewModel

class ChangeNameFragment : AppBarDialogFragment() {

    private val args: ChangeNameFragmentArgs by navArgs()
    private val viewModel: ChangeNameViewModel by viewModels()

    /**
     * Returns false only while canValidate holds true; a null value (not set yet) or false lets
     * the dialog quit.
     */
    override fun canQuit() = viewModel.canValidate.value != true

    override val fragmentLayout = R.layout.wifi_settings_modify_name

    override fun initialize(initializer: Initializer, bundle: Bundle?) {
        initializer.fragment {
            observe(viewModel.done) {
                setNavigationResult(args.resultKey, it)
                dismiss()
            }
        }

        initializer.views { _, lifecycleOwner ->
            ChangeNameViewHolder(containerView, lifecycleOwner, viewModel)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and hides the keyboard that the view holder opened when the
        // field took focus.
        containerView.hideKeyboard()
    }
}
