/*
 * Binds the camera-permission-denied layout and forwards its later and settings button clicks to
 * the matching CameraPermissionDisabledViewModel callbacks.
 */
package common.presentation.pairing.camerapermission.ui

import android.view.View
import common.presentation.pairing.camerapermission.viewmodel.CameraPermissionDisabledViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PermissionCameraDisabledBinding

/**
 * [LayoutContainer] of camera permission denied part
 *
 */
class CameraPermissionDisabledViewHolder(override val containerView: View, model: CameraPermissionDisabledViewModel) :
    LayoutContainer {
    init {
        // Uses the binding already stored in the view's tag if there is one. Otherwise it binds
        // the view and stores the result there, so repeated holders share one binding.
        val binding = ((containerView.getTag(R.id.view_binding) as? PermissionCameraDisabledBinding)
            ?: PermissionCameraDisabledBinding.bind(containerView).also {
                containerView.setTag(R.id.view_binding, it)
            })

        // Setup Listener
        binding.setupPermissionLater.setOnClickListener { model.onLaterClickListener() }
        binding.setupPermissionSettings.setOnClickListener {
            model.onSettingsClickListener()
        }
    }
}
