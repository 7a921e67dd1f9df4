package common.presentation.more.security.settings.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import common.presentation.more.security.settings.viewmodel.SecuritySettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.dialogNavigationResult
import fr.evlevel.network.R
import kotlin.reflect.KClass

/**
 * Security settings screen (PIN code and biometric authentication).
 */
@AndroidEntryPoint
class SecuritySettingsFragment : Hilt_SecuritySettingsFragment() {

    override val fragmentLayout: Int
        get() = R.layout.security_settings_fragment
    override val showBottomBar: Boolean
        get() = false
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen
    val viewModel: SecuritySettingsViewModel by viewModels()

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            // Observed with the fragment itself as owner, so route changes are handled even while
            // the view is absent.
            viewModel._route.observe(this@SecuritySettingsFragment, this@SecuritySettingsFragment::navigate)
        }
        initializer.views { _, lifecycleOwner ->
            SecuritySettingsViewHolder(containerView, lifecycleOwner, viewModel)
            // These keys must equal the resultKey defaults in SecuritySettingsFragmentDirections,
            // or results from those screens are never received.
            observeResult("x-security-help-result", this@SecuritySettingsFragment::onHelpResult)
            observeResult("x-security-pin-result", this@SecuritySettingsFragment::onPinResult)
            observeResult("x-security-bio-auth-result", this@SecuritySettingsFragment::onBioAuthResult)
        }
    }

    // Listens for a result code sent back by a destination of this screen
    private fun observeResult(key: String, onResult: (Int) -> Unit) {
        // Results are read from this screen's own back stack entry once it is on top again (the
        // sender has closed, so a route taken from a result leaves from this screen), and
        // observers end with the view lifecycle.
        dialogNavigationResult<Int>(key, R.id.SecuritySettings)
            .observe(viewLifecycleOwner, onResult)
    }
}
