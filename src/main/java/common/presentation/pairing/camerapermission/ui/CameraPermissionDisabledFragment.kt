/*
 * Dialog shown while camera access is off during pairing, offering either to set it up later or to
 * go to settings. Both buttons only notify the view model, and its events drive what follows. The
 * dismiss event closes the dialog directly. The goToSettings event requests the camera permission,
 * and the result comes back through onResult.
 */
package common.presentation.pairing.camerapermission.ui

import android.Manifest
import android.os.Bundle
import androidx.fragment.app.viewModels
import common.presentation.common.ui.AppBarDialogFragment
import common.presentation.pairing.camerapermission.viewmodel.CameraPermissionDisabledViewModel
import common.presentation.permission.AppPermissionManager
import common.presentation.permission.model.PermissionRequestResult
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PermissionCameraDisabledBinding

internal class CameraPermissionDisabledFragment : AppBarDialogFragment() {
    private val viewModel by viewModels<CameraPermissionDisabledViewModel>()
    private val appPermissionManager = AppPermissionManager(
        this,
        ::onResult,
    )
    override val fragmentLayout: Int
        get() = R.layout.permission_camera_disabled

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the dialog theme is already in place when the dialog is
        // built.
        setStyle(R.style.AppTheme_FragmentDialog)
        super.onCreate(savedInstanceState)
    }

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment {
            with(viewModel) {
                dismiss.observe { dismiss() }
                goToSettings.observe {
                    appPermissionManager.requestPermission(Manifest.permission.CAMERA)
                }
            }
        }
        // Each views pass reuses a stored binding when one exists, so the views are bound only
        // once.
        views { _, _ ->
            toolbar()
            // The binding is cached in the container view's tag
            val binding = containerView.getTag(R.id.view_binding) as? PermissionCameraDisabledBinding
                ?: PermissionCameraDisabledBinding.bind(containerView).also {
                    // Storing the binding here lets later passes skip bind().
                    containerView.setTag(R.id.view_binding, it)
                }
            with(viewModel) {
                // The listeners only forward clicks; dismissing or requesting permission happens
                // through the events observed above.
                binding.setupPermissionLater.setOnClickListener { onLaterClickListener() }
                binding.setupPermissionSettings.setOnClickListener { onSettingsClickListener() }
            }
        }
    }

    private fun onResult(result: PermissionRequestResult) {
        // If any requested permission is refused, the dialog stays open so the user can still
        // choose later or settings.
        if (result.allPermissionsGranted) {
            dismiss()
        }
    }
}
