/*
 * Standalone remote-control screen opened from the shortcut. On creation it asks its view model to
 * log the shortcut use, and it reports that use to the system when the view model's event fires.
 * It also replaces the default back behaviour with fragment back-stack popping.
 */
package networkapp.presentation.remote.standalone.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.pm.ShortcutManagerCompat
import dagger.hilt.android.AndroidEntryPoint
import networkapp.presentation.main.ui.MainActivity
import networkapp.presentation.remote.standalone.viewmodel.RemoteControlViewModel

@AndroidEntryPoint
class RemoteControlActivity : Hilt_RemoteControlActivity(0) {
    private val viewModel: RemoteControlViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, so each creation of the activity reports and logs once.
        viewModel.onActivityCreated()
        viewModel.reportShortcutUsage.observe(this) {
            // The id must match the one in getShortcutInfo so the system credits this use to that
            // same shortcut.
            ShortcutManagerCompat.reportShortcutUsed(this, "remote_control_dynamic")
        }
        onBackPressedDispatcher.addCallback(
            owner = this,
            onBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    supportFragmentManager.apply {
                        val count = backStackEntryCount
                        // Nothing left to pop: relaunch the main screen in a fresh task
                        if (count == 0) {
                            Intent(applicationContext, MainActivity::class.java).apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                startActivity(this)
                            }
                        } else {
                            popBackStack()
                        }
                    }
                }
            }
        )
    }
}
