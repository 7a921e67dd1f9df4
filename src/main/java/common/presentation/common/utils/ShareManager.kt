/*
 * Opens the system chooser to share plain text from an activity. The send intent carries the
 * calling package and the calling activity's component under both the current and the legacy
 * support-library extra keys. Any stream, clip data and read-URI grant are then cleared so that
 * only ShareUi's message is sent, with ShareUi's title on the chooser.
 */
package common.presentation.common.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent

import androidx.core.app.ShareCompat
import androidx.fragment.app.FragmentActivity

object ShareManager {
    fun shareText(activity: FragmentActivity, ui: ShareUi) {
        val intent = Intent().setAction(Intent.ACTION_SEND)
        intent.putExtra(
            ShareCompat.EXTRA_CALLING_PACKAGE,
            activity.packageName
        )
        intent.putExtra(
            "android.support.v4.app.EXTRA_CALLING_PACKAGE",
            activity.packageName
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        // Unwrap the context chain to find the hosting activity
        var contextWrapper = activity as Context
        var callingActivity: Activity? = null
        // Walks base contexts until an Activity is found; since the argument is already an
        // Activity, the first check matches.
        while (contextWrapper is ContextWrapper) {
            if (contextWrapper is Activity) {
                callingActivity = contextWrapper
                break
            }
            contextWrapper = contextWrapper.baseContext
        }
        if (callingActivity != null) {
            val componentName: ComponentName = callingActivity.componentName
            intent.putExtra(ShareCompat.EXTRA_CALLING_ACTIVITY, componentName)
            intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
        }
        intent.putExtra(Intent.EXTRA_TEXT, ui.message as CharSequence)
        intent.setType("text/plain")
        intent.setAction(Intent.ACTION_SEND)
        intent.removeExtra(Intent.EXTRA_STREAM)
        intent.clipData = null
        // Clears only the read-URI grant bit and keeps the new-document flag set above.
        intent.flags = intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()
        activity.startActivity(Intent.createChooser(intent, ui.title))
    }
}
