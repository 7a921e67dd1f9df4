package common.domain.analytics.common.repository

import android.os.Bundle
import common.domain.analytics.common.model.AnalyticsParam
import kotlin.reflect.KClass

/**
 * Sends the app's analytics: user properties, screens, and display, event and click events named
 * from a path.
 */
interface AnalyticsRepository {
    fun setUserProperty(value: Any?, name: String)

    fun logEvent(event: String, param: Bundle?)

    fun setCurrentScreen(screenClass: KClass<out Any>, vararg path: String)

    fun onDisplay(path: Array<out String>, vararg params: AnalyticsParam?)

    fun onEvent(path: Array<out String>, vararg params: AnalyticsParam?)

    fun onClick(path: Array<out String>, vararg params: AnalyticsParam?)

    /**
     * Joins the path into one name, e.g. ["wifi", "share", "click"] gives "wifi_share_click".
     */
    fun concat(vararg path: String): String = path.joinToString("_")

    /**
     * One string entry per non-null param, under its key.
     */
    fun toBundle(params: Array<out AnalyticsParam?>): Bundle = Bundle().apply {
        params.filterNotNull().forEach { putString(it.key, it.value) }
    }

    enum class DebugMode {
        DISABLED,
        CONSOLE,
        STRICT,
    }
}

/**
 * Same screen report with the path given as one array.
 */
fun AnalyticsRepository.setCurrentScreen(screenClass: KClass<out Any>, path: Array<out String>) =
    setCurrentScreen(screenClass, *path)
