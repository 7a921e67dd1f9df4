package networkapp.presentation.remote.standalone.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.pm.ShortcutManagerCompat

class CreateShortcutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.action == Intent.ACTION_CREATE_SHORTCUT) {
            val context = applicationContext
            val shortcutInfo = getShortcutInfo(context = context)
            // ShortcutManager's result intent from API 26; older devices get the shortcut data in a
            // plain Intent.
            val intent = ShortcutManagerCompat.createShortcutResultIntent(context, shortcutInfo)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            // Any other launch action finishes without setting a result.
            finish()
        }
    }
}
