package networkapp.presentation.remote.standalone.ui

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
            // ShortcutManager's result intent exists only from API 26; older devices get an empty
            // Intent, and the shortcut data is added to either one.
            val intent = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                    val shortcutManager = context.getSystemService(ShortcutManager::class.java)!!
                    shortcutManager.createShortcutResultIntent(shortcutInfo.toShortcutInfo())
                }

                else -> null
            } ?: Intent()
            shortcutInfo.addToIntent(intent)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            // Any other launch action finishes without setting a result.
            finish()
        }
    }
}
