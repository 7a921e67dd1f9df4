/*
 * Tells whether an activity from another app can handle an intent; matches only inside this
 * package give false.
 */
package networkapp.data.system.repository

import android.content.Context
import android.content.Intent

class PhoneIntentRepositoryImpl(internal val context: Context) {

    fun canPerformIntent(intent: Intent): Boolean =
        context.packageManager.queryIntentActivities(intent, 0).any { activity ->
            activity.activityInfo.packageName != context.packageName
        }
}
