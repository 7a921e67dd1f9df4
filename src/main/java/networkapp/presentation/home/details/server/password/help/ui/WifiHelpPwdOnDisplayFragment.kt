/*
 * Fills the fragment with a layout, passes its view to a view holder with the shared view model,
 * and closes when the view model's close event fires.
 */
package networkapp.presentation.home.details.server.password.help.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.home.details.server.password.help.viewmodel.WifiHelpPwdOnDisplayViewModel

class WifiHelpPwdOnDisplayFragment : Hilt_WifiHelpPwdOnDisplayFragment() {

    override val fragmentLayout: Int = R.layout.server_wifi_pwd_on_display

    private val viewModel: WifiHelpPwdOnDisplayViewModel by viewModels()
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun init(bundle: Bundle?) {
        resetToolbar("")

        // Tied to viewLifecycleOwner, so its bindings end with the view.
        WifiHelpPwdOnDisplayViewHolder(containerView, viewLifecycleOwner, viewModel)

        // Observing with viewLifecycleOwner stops dismiss() from running after the view is
        // destroyed.
        viewModel.close.observe(viewLifecycleOwner) { dismiss() }
    }
}
