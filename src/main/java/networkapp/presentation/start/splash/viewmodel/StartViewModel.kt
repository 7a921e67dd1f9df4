/*
 * Shows the splash screen for a fixed delay and then publishes the next route. On creation it
 * registers the push notification channels. It then starts a coroutine that picks the route after
 * SPLASH_DISPLAY_TIME. While that coroutine waits, it reports analytics right away: whether the
 * device can handle a Wi-Fi QR scanner intent, and which brand apps are installed. The route comes
 * from the authentication repository, is recorded in security analytics, and is then set on the
 * SingleLiveEvent that observers read through route.
 */
package networkapp.presentation.start.splash.viewmodel

import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import common.data.analytics.repository.AnalyticsRepositoryImpl
import common.domain.analytics.application.AnalyticsApplicationUseCase
import common.domain.analytics.security.AnalyticsSecurityUseCase
import common.domain.apps.model.BrandAppInfo
import common.domain.notification.model.NotificationChannelImportance
import common.domain.security.usecase.AuthenticationUseCase

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.network.R

import kotlin.NoWhenBranchMatchedException

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import networkapp.domain.analytics.start.AnalyticsStartUseCase
import networkapp.domain.notification.model.NotificationChannelSetting
import networkapp.domain.notification.usecase.NetworkPushNotificationUseCase
import networkapp.presentation.start.splash.model.Route

class StartViewModel(
    override val savedStateHandle: SavedStateHandle,
    networkPushNotificationUseCase: NetworkPushNotificationUseCase,
    private val authenticationUseCase: AuthenticationUseCase,
    private val appStatsUseCase: AnalyticsApplicationUseCase,
    private val securityStatsUseCase: AnalyticsSecurityUseCase,
    analyticsStartUseCase: AnalyticsStartUseCase,
) : ViewModel(), ArgumentViewModel {

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    init {
        // Each NotificationChannelSetting.Type entry gets a name resource. Because both when
        // expressions must cover every entry, adding a Type will not compile until it also gets a
        // name and a channel id.
        networkapp.domain.notification.model.NotificationChannelSetting.Type.entries.map {
            NotificationChannelSetting(
                type = it,
                nameRes = when (it) {
                    NotificationChannelSetting.Type.CHANNEL -> R.string.notifications_push_category
                    NotificationChannelSetting.Type.SERVER_UPDATE -> R.string.notifications_push_category_server_update
                },
            )
        }.map { nc ->
            when (nc.type) {
                // Each entry becomes a Pair of (channel id, importance) and name resource. It is
                // destructured below, with id.first as the channel id and id.second as the
                // importance.
                NotificationChannelSetting.Type.CHANNEL -> "x-PushNotificationService-notification_channel_id" to NotificationChannelImportance.MEDIUM
                NotificationChannelSetting.Type.SERVER_UPDATE -> "x-PushNotificationService-server_update_notification_channel_id" to NotificationChannelImportance.MEDIUM
            } to nc.nameRes
        }.asSequence().forEach { (id, nameRes) ->
            networkPushNotificationUseCase.notificationChannelRepository.createNotificationChannel(id.first, nameRes, id.second)
        }

        viewModelScope.launch {
            // The joined child delay makes goToNextScreen run about 1,000 ms after creation. If
            // the ViewModel is cleared first, the scope is cancelled and no route is emitted.
            launch { delay(SPLASH_DISPLAY_TIME) }.join()
            goToNextScreen()
        }

        // analytics
        val repository: AnalyticsRepositoryImpl = analyticsStartUseCase.repository
        // The intent is only checked for a handler, never launched, and the result is sent as a
        // one-element event.
        val cameraIntent = Intent("android.settings.WIFI_DPP_ENROLLEE_QR_CODE_SCANNER")
        val eventData = arrayOf(
            if (analyticsStartUseCase.systemServicesRepository.canPerformIntent(cameraIntent)) "intentCameraOK" else "intentCameraKO"
        )
        repository.onEvent(eventData)
        // Labels follow enum declaration order. For example, if only the entries with ordinals 0
        // and 2 are installed, the property is "Connect;Home". An installed entry with ordinal 6
        // or higher throws.
        val installedApps = BrandAppInfo.Type.entries
            .filter { analyticsStartUseCase.brandAppUseCase.getApp(it).isInstalled }
            .joinToString(";") { appType ->
                // Analytics label of each brand app, in declaration order
                when (appType.ordinal) {
                    0 -> "Connect"
                    1 -> "Files"
                    2 -> "Home"
                    3 -> "OQEE"
                    4 -> "EA"
                    5 -> "Compagnon"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        // When no brand app is installed, null is passed instead of an empty label string.
        repository.setUserProperty(installedApps.takeIf { it.isNotEmpty() }, "installed_apps")
    }

    private fun goToNextScreen() {
        // AUTHENTICATION is chosen only when security is enabled and the current epoch millis
        // exceed AUTHENTICATION_EXPIRATION_MILLIS; otherwise the route is ROUTER.
        val nextRoute = if (authenticationUseCase.repository.isSecurityEnabled() &&
            System.currentTimeMillis() > AuthenticationUseCase.AUTHENTICATION_EXPIRATION_MILLIS
        ) {
            Route.AUTHENTICATION
        } else {
            Route.ROUTER
        }
        // Locking is reported from the chosen route before the route is published.
        this.securityStatsUseCase.setAppHasLocking(nextRoute == Route.AUTHENTICATION)
        _route.value = nextRoute
    }

    companion object {
        /**
         * Splash duration in milliseconds.
         */
        const val SPLASH_DISPLAY_TIME = 1_000L
    }
}
