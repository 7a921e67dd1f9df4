/*
 * Drives the picker's list. An adapter is attached whose clicks pass the tapped item's index to
 * the view model. The holder observes the view model's app list, tied to the given lifecycle
 * owner, and maps each update to UI items before submitting them to the adapter.
 */
package networkapp.presentation.remote.apps.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.RemoteControlAppsFragmentBinding
import networkapp.presentation.remote.apps.mapper.RemoteControlAppsToUi
import networkapp.presentation.remote.apps.model.RemoteApp
import networkapp.presentation.remote.apps.viewmodel.RemoteControlAppViewModel

class RemoteControlAppViewHolder(
	override val containerView: View,
	lifecycleOwner: LifecycleOwner,
	viewModel: RemoteControlAppViewModel
) : LayoutContainer {

	private val appAdapter = RemoteControlAppAdapter(action = { _, item ->
		viewModel.onAppItemClicked(item.index)
	})

	init {
		// Reuse the binding cached on the view, or bind it once and cache it
		val binding = containerView.getTag(R.id.view_binding) as? RemoteControlAppsFragmentBinding
			?: (RemoteControlAppsFragmentBinding::class.java
				.getMethod("bind", View::class.java)
				.invoke(null, containerView) as RemoteControlAppsFragmentBinding)
				.also { containerView.setTag(R.id.view_binding, it) }
		binding.list.adapter = appAdapter
		viewModel.apps.observe(lifecycleOwner, ::onApps)
	}

	private fun onApps(apps: List<RemoteApp>) {
		// Each emission is mapped in full and submitted as a whole list, replacing the adapter's
		// previous contents.
		RemoteControlAppsToUi().invoke(apps)
			.let(appAdapter::submitList)
	}
}
