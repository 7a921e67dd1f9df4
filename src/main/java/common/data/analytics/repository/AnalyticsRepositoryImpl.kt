/*
 * Sends app analytics to Firebase Analytics. The display, event and click callbacks join their
 * path segments with a fixed suffix to build the event name, and they turn the optional params
 * into a Bundle. setCurrentScreen logs the standard screen_view event with a screen name and a
 * class name.
 */
package common.data.analytics.repository

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import common.domain.analytics.common.model.AnalyticsParam
import common.domain.analytics.common.repository.AnalyticsRepository
import kotlin.reflect.KClass
import networkapp.data.configuration.repository.AppConfigurationRepository

class AnalyticsRepositoryImpl(
    context: Context,
    appConfigurationRepository: AppConfigurationRepository
) : AnalyticsRepository {
    /**
     * Shared Firebase instance for the given context; every method below routes through it.
     */
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun setUserProperty(value: Any?, name: String) {
        // Any value is sent as its toString(); null is passed through as null.
        firebaseAnalytics.setUserProperty(name, value?.toString())
    }

    override fun logEvent(event: String, param: Bundle?) {
        firebaseAnalytics.logEvent(event, param)
    }

    override fun setCurrentScreen(screenClass: KClass<out Any>, vararg path: String) {
        val screenName = concat(*path)
        // Anonymous and local classes have no simpleName, so an empty class name is sent instead.
        val screenClassName = screenClass.simpleName ?: ""
        logEvent(
            "screen_view",
            Bundle().apply {
                putString("screen_name", screenName)
                putString("screen_class", screenClassName)
            }
        )
    }

    // NB: firebase does not support name longer than 40 character
    override fun onDisplay(path: Array<out String>, vararg params: AnalyticsParam?) {
        // The event name is the path followed by "display"; the other callbacks differ only in
        // their suffix.
        logEvent(
            concat(*path, "display"),
            toBundle(params)
        )
    }

    // NB: firebase does not support name longer than 40 character
    override fun onEvent(path: Array<out String>, vararg params: AnalyticsParam?) {
        logEvent(
            concat(*path, "event"),
            toBundle(params)
        )
    }

    // NB: firebase does not support name longer than 40 character
    override fun onClick(path: Array<out String>, vararg params: AnalyticsParam?) {
        logEvent(
            concat(*path, "click"),
            toBundle(params)
        )
    }

    /**
     * Convenience overload: because path is vararg, param must be passed by name, and it is
     * forwarded as the single vararg element.
     */
    fun onClick(vararg path: String, param: AnalyticsParam?) {
        onClick(path, param)
    }
}
