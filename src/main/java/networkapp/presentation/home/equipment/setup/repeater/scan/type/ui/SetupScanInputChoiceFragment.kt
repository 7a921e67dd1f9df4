/*
 * Lets the user pick between manual entry and QR-code scanning while setting up a repeater. Both
 * buttons only notify the view model, which answers through its navigateTo stream with a Route
 * that onNavigate turns into navigation carrying the route's boxId. The QR route first checks the
 * camera permission. If it is missing, the permission manager asks for it. On grant it calls
 * onQrCodeScan again, so a fresh QrCode route arrives and now passes the check. On denial it leads
 * to the permission screen instead.
 */
package networkapp.presentation.home.equipment.setup.repeater.scan.type.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import common.presentation.permission.InAppPermissionManager
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.SetupScanChoiceBinding
import networkapp.presentation.home.equipment.setup.repeater.scan.type.viewmodel.SetupScanInputChoiceViewModel

@AndroidEntryPoint
class SetupScanInputChoiceFragment : Hilt_SetupScanInputChoiceFragment() {
    override val fragmentLayout = R.layout.setup_scan_choice

    override fun Initializer.initialize(savedState: Bundle?) {
        fragment {
            // Every route the view model emits is handled by onNavigate, so the click listeners
            // never navigate directly.
            observe(viewModel.navigateTo) { onNavigate(it) }
        }

        views { _, _ ->
            toolbarTitle(R.string.setup_repeater_install)
            // The binding class is reached by reflection through its static bind(View) method,
            // which is why invoke gets a null receiver.
            val container = containerView
            // The binding is cached on the container view and created on first use
            val binding = container.getTag(R.id.view_binding) as? SetupScanChoiceBinding
                ?: (SetupScanChoiceBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, container) as SetupScanChoiceBinding)
                    .also { container.setTag(R.id.view_binding, it) }
            binding.setupScanManual.setOnClickListener {
                viewModel.onManualActivation()
            }
            binding.setupScanQrCode.setOnClickListener {
                viewModel.onQrCodeScan()
            }
        }
    }

    private val viewModel: SetupScanInputChoiceViewModel by viewModels()

    /**
     * A grant does not navigate here; it replays onQrCodeScan so navigation still goes through the
     * view model and onNavigate.
     */
    private val inAppPermissionManager = InAppPermissionManager(this) { result ->
        if (result.allPermissionsGranted) {
            viewModel.onQrCodeScan()
        } else {
            navigateSafe(ActionOnlyNavDirections(R.id.actionToPermissionFragment))
        }
    }

    private fun onNavigate(navigateTo: SetupScanInputChoiceViewModel.Route) {
        when (navigateTo) {
            is SetupScanInputChoiceViewModel.Route.QrCode -> {
                // The check runs on every QR route, so a permission revoked in the meantime is
                // caught before the camera screen opens.
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    navigateSafe(SetupScanInputChoiceFragmentDirections.actionToScanCameraFragment(navigateTo.boxId))
                } else {
                    inAppPermissionManager.requestPermissions(listOf(Manifest.permission.CAMERA))
                }
            }
            is SetupScanInputChoiceViewModel.Route.Manual -> {
                // Manual entry needs no permission, so it navigates straight away.
                navigateSafe(SetupScanInputChoiceFragmentDirections.actionToScanManualFragment(navigateTo.boxId))
            }
        }
    }

    /**
     * As a getter, this reads the lazily created viewModel only when the property is accessed, not
     * during construction.
     */
    override val setCurrentScreen get() = viewModel::setCurrentScreen
}
