/*
 * Shows the Wi-Fi password change screen. The view holder and the fragment share one view model.
 * When the view model's done value is emitted, the fragment returns it to the calling screen under
 * the key given in its navigation arguments and closes itself.
 */
package networkapp.presentation.network.wifisettings.modify.password.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.lib.ui.core.extension.ui.hideKeyboard
import fr.evlevel.network.R
import networkapp.presentation.network.wifisettings.modify.password.viewmodel.ChangePasswordViewModel

@AndroidEntryPoint
class ChangePasswordFragment : Hilt_ChangePasswordFragment() {
    private val args: ChangePasswordFragmentArgs by navArgs()
    private val viewModel: ChangePasswordViewModel by viewModels()

    override val fragmentLayout = R.layout.wifi_settings_modify_password

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment {
            observe(viewModel.done) {
                // The result must be stored before dismissing so the calling screen can read it
                // under this key.
                setNavigationResult(args.resultKey, it)
                dismiss()
            }
        }
        views { _, lifecycleOwner ->
            toolbarTitle(R.string.wifi_settings_change_password_header)
            ChangePasswordViewHolder(containerView, lifecycleOwner, viewModel)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any soft keyboard left open by the password input after the screen is torn down.
        containerView.hideKeyboard()
    }

    /**
     * Leaving is refused only when canValidate is exactly true. False or a not-yet-set null both
     * allow quitting.
     */
    override fun canQuit(): Boolean = viewModel.canValidate.value != true
}
