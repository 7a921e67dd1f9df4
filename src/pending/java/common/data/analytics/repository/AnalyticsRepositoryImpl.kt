package common.data.analytics.repository

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import common.domain.analytics.common.model.AnalyticsParam
import common.domain.analytics.common.repository.`AnalyticsRepository$DefaultImpls`
import kotlin.reflect.KClass
import networkapp.data.configuration.repository.AppConfigurationRepository

class AnalyticsRepositoryImpl(
    context: Context,
    appConfigurationRepository: AppConfigurationRepository
) {
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun setUserProperty(value: Any?, name: String) {
        // A null value is passed as null, which clears the user property in Firebase Analytics.
        firebaseAnalytics.setUserProperty(name, value?.toString())
    }

    fun logEvent(event: String, param: Bundle?) {
        firebaseAnalytics.logEvent(event, param)
    }

    fun setCurrentScreen(screenClass: KClass<out Any>, vararg path: String) {
        val screenName = `AnalyticsRepository$DefaultImpls`.concat(*path)
        // Anonymous and local classes have no simple name, so an empty class name is sent.
        val screenClassName = screenClass.simpleName ?: ""
        // Sent as an ordinary "screen_view" event carrying "screen_name" and "screen_class"
        // parameters.
        logEvent(
            "screen_view",
            Bundle().apply {
                putString("screen_name", screenName)
                putString("screen_class", screenClassName)
            }
        )
    }

    // NB: firebase does not support name longer than 40 character
    fun onDisplay(vararg path: String, params: Array<out AnalyticsParam?>) {
        // The appended suffix ("display", "event" or "click" in these methods) also counts toward
        // the event name length.
        logEvent(
            `AnalyticsRepository$DefaultImpls`.concat(*path, "display"),
            `AnalyticsRepository$DefaultImpls`.toBundle(params)
        )
    }

    // NB: firebase does not support name longer than 40 character
    fun onEvent(vararg path: String, params: Array<out AnalyticsParam?>) {
        logEvent(
            `AnalyticsRepository$DefaultImpls`.concat(*path, "event"),
            `AnalyticsRepository$DefaultImpls`.toBundle(params)
        )
    }

    // NB: firebase does not support name longer than 40 character
    fun onClick(vararg strings: String, params: Array<out AnalyticsParam?>) {
        logEvent(
            `AnalyticsRepository$DefaultImpls`.concat(*strings, "click"),
            `AnalyticsRepository$DefaultImpls`.toBundle(params)
        )
    }

    fun onClick(vararg path: String, param: AnalyticsParam?) {
        // Wraps the single, possibly null, param in a one-element array so both overloads build
        // the bundle the same way.
        onClick(*path, params = arrayOf(param))
    }
}
