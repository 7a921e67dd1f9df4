/*
 * Asks the user for runtime permissions through a fragment and hands each outcome, as a
 * PermissionStatus map run through PermissionStatusMapper, to the single callback. Two launchers
 * are registered when the instance is built: one drives the system permission prompt, the other
 * opens the app's settings page and rereads the stored permissions on return. The permissions sent
 * to settings live in the contract object and in the fragment's saved state. A lifecycle observer
 * dismisses the last dialog and drops the settings launcher on destroy.
 */
package common.presentation.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.O
import android.provider.Settings
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import common.presentation.permission.mapper.PermissionStatusMapper
import common.presentation.permission.model.PermissionRequestResult
import common.presentation.permission.model.PermissionStatus

import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.network.R

class AppPermissionManager(
    fragment: Fragment,
    val callback: (PermissionRequestResult) -> Unit,
) {
    private val settingsPermissionContracts = SettingsPermissionContracts()

    private val resultMapper = PermissionStatusMapper()

    /**
     * Registered in a property initializer, as registerForActivityResult must run early in the
     * fragment's lifecycle. The settings screen returns no grant data, so each stored permission
     * is checked anew on return; this path yields only GRANTED or DENIED, e.g. CAMERA switched on
     * in settings comes back GRANTED.
     */
    private var settingsLauncher: ActivityResultLauncher<Intent>? =
        fragment.registerForActivityResult(settingsPermissionContracts) { perms: List<String> ->
            val context = fragment.requireContext()
            val result = perms.associateWith {
                if (ContextCompat.checkSelfPermission(context, it) == PERMISSION_GRANTED) {
                    PermissionStatus.GRANTED
                } else {
                    PermissionStatus.DENIED
                }
            }
            callback(resultMapper(result))
        }

    /**
     * A refusal the system will no longer ask about (no rationale to show) is reported as permanently denied.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        fragment.registerForActivityResult(RequestMultiplePermissions()) { grants: Map<String, Boolean> ->
            val result = grants.mapValues { (permission, granted) ->
                when {
                    granted -> PermissionStatus.GRANTED
                    fragment.shouldShowRequestPermissionRationale(permission) -> PermissionStatus.DENIED
                    else -> PermissionStatus.PERMANENTLY_DENIED
                }
            }
            callback(resultMapper(result))
        }

    /**
     * Only the most recent dialog is held, so an earlier one is not dismissed here; nulling
     * settingsLauncher makes later goToAppPermissions calls launch nothing.
     */
    private val onDestroyHandler = object : DefaultLifecycleObserver {
        var dialog: AlertDialog? = null

        override fun onDestroy(owner: LifecycleOwner) {
            dialog?.dismiss()
            settingsLauncher = null
        }
    }

    init {
        fragment.lifecycle.addObserver(onDestroyHandler)
        // The stored list is saved with the fragment, so a fragment recreated while the settings
        // screen is open still checks the requested permissions on return.
        fragment.savedStateRegistry.registerSavedStateProvider(SETTINGS_PERMISSIONS_KEY) {
            bundleOf(SETTINGS_PERMISSIONS_KEY to ArrayList(settingsPermissionContracts.permissions))
        }
        // Restoring waits for onCreate, when the registry holds restored state; consuming removes
        // the entry, so only the first onCreate after recreation resets the list.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                fragment.savedStateRegistry.consumeRestoredStateForKey(SETTINGS_PERMISSIONS_KEY)
                    ?.getStringArrayList(SETTINGS_PERMISSIONS_KEY)
                    ?.let { settingsPermissionContracts.permissions = it }
            }
        })
    }

    /**
     * Results arrive later through permissionLauncher's callback, not as a return value.
     */
    fun requestPermission(vararg permissions: String) {
        permissionLauncher.launch(arrayOf(*permissions))
    }

    /**
     * A null title leaves the dialog untitled; only the positive button leads to
     * goToAppPermissions, and cancelling reports nothing to the callback.
     */
    fun askRedirectToAppPermissions(context: Context, @StringRes title: Int?, @StringRes message: Int, vararg permissions: String) {
        val builder = CompatMaterialAlertDialogBuilder(context, R.style.Dialog_Destructive)
        title?.let { builder.setTitle(it) }
        builder
            .setMessage(message)
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.allow) { _, _ ->
                goToAppPermissions(context, *permissions)
            }
            .create()
            .also {
                onDestroyHandler.dialog = it
                it.show()
            }
    }

    fun goToAppPermissions(context: Context, vararg permissions: String) {
        // Stored before launching because parseResult hands back this list, and it is stored even
        // when the launcher is already gone.
        settingsPermissionContracts.permissions = listOf(*permissions)
        settingsLauncher?.let {
            // On API 26 and later, any request including POST_NOTIFICATIONS opens the notification
            // settings page, e.g. CAMERA plus POST_NOTIFICATIONS; every other case opens the app
            // details page for this package.
            val intent = if (SDK_INT >= O && permissions.contains(Manifest.permission.POST_NOTIFICATIONS)) {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                }
            } else {
                Intent(
                    ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.packageName, null)
                )
            }
            it.launch(intent)
        }
    }

    /**
     * Passes the prepared Intent through unchanged and ignores the result code and data, returning
     * whatever permissions were last stored.
     */
    internal class SettingsPermissionContracts: ActivityResultContract<Intent, List<String>>() {
        var permissions: List<String> = emptyList()

        override fun createIntent(context: Context, input: Intent): Intent = input

        override fun parseResult(resultCode: Int, intent: Intent?): List<String> = permissions
    }

    private companion object {
        /**
         * Serves both as the saved-state provider key and as the bundle key of the stored list.
         */
        const val SETTINGS_PERMISSIONS_KEY = "x-AppPermissionManager-settingsPermissions"
    }
}
