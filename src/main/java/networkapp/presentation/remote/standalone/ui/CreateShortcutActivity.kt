/*
 * Answers the launcher's request to create a shortcut by returning the remote-control shortcut
 * built by getShortcutInfo as the activity result, then closes.
 */
package networkapp.presentation.remote.standalone.ui

import androidx.core.content.pm.ShortcutManagerCompat
import android.app.Activity
import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class CreateShortcutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.action == Intent.ACTION_CREATE_SHORTCUT) {
            val context = applicationContext
            val shortcutInfo = getShortcutInfo(context = context)
            // ShortcutManager's result intent from API 26, an empty Intent before; the shortcut data is added to
            // either one.
            val intent = ShortcutManagerCompat.createShortcutResultIntent(context, shortcutInfo)
            // RESULT_OK tells the caller to add the shortcut described by this intent.
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            // Any other launch action closes without calling setResult, so the caller gets the
            // default RESULT_CANCELED.
            finish()
        }
    }
}
