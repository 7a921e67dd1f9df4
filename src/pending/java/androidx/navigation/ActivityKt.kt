package androidx.navigation

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.app.ActivityCompat
import com.google.android.gms.internal.measurement.zzpo
import com.google.android.gms.internal.measurement.zzpr
import com.google.android.gms.measurement.internal.zzfo
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import java.lang.ref.WeakReference

class ActivityKt : zzfo, AnalyticsEventLogger {

    companion object {
        /**
         * Gets the [NavController] set on the view with the given [viewId] or on the nearest of its
         * ancestors.
         *
         * @throws IllegalArgumentException If [viewId] does not reference a view inside this Activity.
         * @throws IllegalStateException If it cannot find a [NavController] for that view.
         */
        @JvmStatic
        fun Activity.findNavController(viewId: Int): NavController {
            // Throws IllegalArgumentException when no view has this id.
            val view = ActivityCompat.requireViewById<View>(this, viewId)
            // Walks from the view up through its parents and stops at the first parent that is not
            // a View, so the nearest tagged view wins. A cleared weak reference gives null and the
            // walk continues upward.
            val controller =
                generateSequence(view) { it.parent as? View }
                    .mapNotNull { current ->
                        // The controller may be stored directly or through a weak reference
                        when (val tag = current.getTag(R.id.nav_controller_view_tag)) {
                            is WeakReference<*> -> tag.get() as NavController?
                            else -> tag as NavController?
                        }
                    }
                    .firstOrNull()
            // error throws IllegalStateException when no ancestor holds a controller.
            return controller
                ?: error("Activity $this does not have a NavController set on $viewId")
        }
    }

    override fun logEvent(bundle: Bundle?) {
        // The bundle is always ignored, and a message is written only when debug logging is
        // enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun zza(): Any? = (zzpo.zza.get() as zzpr).zza()
}
