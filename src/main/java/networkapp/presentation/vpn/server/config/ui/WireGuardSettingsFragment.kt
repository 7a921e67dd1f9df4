/*
 * Shows the WireGuard settings screen. The view model feeds a view holder and the loading states.
 * When it emits on quit, the result is handed back through navigation under the key given in the
 * arguments.
 */
package networkapp.presentation.vpn.server.config.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import networkapp.presentation.vpn.server.config.mapper.WireGuardSettingsErrorToUi
import networkapp.presentation.vpn.server.config.model.WireGuardSettingsResult
import networkapp.presentation.vpn.server.config.viewmodel.WireGuardSettingsViewModel

@AndroidEntryPoint
class WireGuardSettingsFragment : Hilt_WireGuardSettingsFragment() {

	private val viewModel by viewModels<WireGuardSettingsViewModel>()
	private val args by navArgs<WireGuardSettingsFragmentArgs>()

	override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
		initializer.fragment {
			// Every value emitted on quit goes to onResult.
			viewModel.quit.observe(this@WireGuardSettingsFragment, ::onResult)
		}
		initializer.views { _, lifecycleOwner ->
			val model = viewModel
			WireGuardSettingsViewHolder(containerView, stickyButton, lifecycleOwner, model)
			contentLoading {
				request(model.requestStatus)
				// Actions block the screen while running. Their errors use the WireGuard mapper,
				// so invalid settings get a specific message.
				blockingRequest(
					model.actionStatus,
					errorMapper = WireGuardSettingsErrorToUi(this@WireGuardSettingsFragment.requireContext())
				)
			}
		}
	}

	// Hands the result back to the caller screen, then leaves
	private fun onResult(result: WireGuardSettingsResult) {
		// The result is set before quit, so it is stored for the caller before this screen leaves.
		setNavigationResult(args.resultKey, result)
		quit()
	}

	override val fragmentLayout: Int = R.layout.wireguard_settings_fragment

	override fun canQuit(): Boolean {
		// Leaving is refused while the view model reports settings that can be validated.
		return !viewModel.canValidate()
	}
}
