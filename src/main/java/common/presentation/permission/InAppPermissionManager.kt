/*
 * Requests runtime permissions through a fragment and tells a plain denial apart from one the
 * system no longer prompts for, by comparing each permission's rationale flag before and after the
 * request. requestPermissions records those flags in the fragment-scoped view model, then launches
 * the prompt; the launcher's callback reads them back, maps every result to a PermissionStatus and
 * passes the map through PermissionStatusMapper to the callback.
 */
package common.presentation.permission

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import common.presentation.permission.mapper.PermissionStatusMapper
import common.presentation.permission.model.PermissionRequestResult
import common.presentation.permission.model.PermissionStatus
import common.presentation.permission.viewmodel.InAppPermissionManagerViewModel

class InAppPermissionManager(
    private val fragment: Fragment,
    private val callback: (result: PermissionRequestResult) -> Unit,
) {
    private val resultMapper = PermissionStatusMapper()

    /**
     * Worked cases: rationale false before and after a denial gives PERMANENTLY_DENIED; false
     * before and true after gives DENIED; a permission missing from savedState counts as true, so
     * also DENIED.
     */
    private var launcher: ActivityResultLauncher<Array<String>>? =
        fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result: Map<String, Boolean> ->
            callback(
                resultMapper(
                    result.mapValues { entry ->
                        when {
                            entry.value -> PermissionStatus.GRANTED
                            !fragment.shouldShowRequestPermissionRationale(entry.key) -> {
                                var permissionRequested = viewModelDelegate.value.savedState[entry.key] ?: true

                                // savedState holds whether a rationale was due before the request.
                                // If none was due before nor after the denial, the system no longer prompts the user.
                                when (permissionRequested) {
                                    false -> PermissionStatus.PERMANENTLY_DENIED
                                    else -> PermissionStatus.DENIED
                                }
                            }
                            else -> PermissionStatus.DENIED
                        }
                    }
                )
            )
        }

    /**
     * Declared after launcher but read only when a request or result arrives, by which time it is
     * initialized.
     */
    private val viewModelDelegate = fragment.viewModels<InAppPermissionManagerViewModel>()

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // After destruction requestPermissions still records rationale flags but launches
                // nothing.
                launcher = null
            }
        })
    }

    fun requestPermissions(permissions: List<String>) {
        val viewModel = viewModelDelegate.value

        val rationaleStates = permissions
            .associateWith { fragment.shouldShowRequestPermissionRationale(it) }

        // Replaces the whole map, so flags from an earlier request do not carry into this one.
        viewModel.savedState = rationaleStates
        launcher?.launch(permissions.toTypedArray())
    }
}
