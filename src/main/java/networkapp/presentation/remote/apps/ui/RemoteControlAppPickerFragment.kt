/*
 * Shows the list of remote-control apps. When the view model emits the picked app, the screen
 * hands that app back to the previous screen under the key from its navigation arguments, then
 * dismisses itself. Initialization first subscribes to the result, then builds the view holder
 * that fills the list and forwards item clicks to the view model.
 */
package networkapp.presentation.remote.apps.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import networkapp.presentation.remote.apps.model.RemoteApp
import networkapp.presentation.remote.apps.viewmodel.RemoteControlAppViewModel
import kotlin.reflect.KClass

@AndroidEntryPoint
class RemoteControlAppPickerFragment : Hilt_RemoteControlAppPickerFragment() {

	private val args by navArgs<RemoteControlAppPickerFragmentArgs>()
	private val viewModel: RemoteControlAppViewModel by viewModels()

	override fun Initializer.initialize(savedInstanceState: Bundle?) {
		fragment {
			observe(viewModel.result, ::onResult)
		}
		views { _, lifecycleOwner ->
			toolbarTitle(R.string.remote_apps_top_title)
			RemoteControlAppViewHolder(containerView, lifecycleOwner, viewModel)
		}
	}

	override val setCurrentScreen: (KClass<out Any>) -> Unit
		get() = viewModel::setCurrentScreen

	override val fragmentLayout: Int
		get() = R.layout.remote_control_apps_fragment

	private fun onResult(result: RemoteApp) {
		// Stores the app under the caller-supplied key, so whoever listens on that key receives
		// it.
		setNavigationResult(args.resultKey, result)
		dismiss()
	}
}
