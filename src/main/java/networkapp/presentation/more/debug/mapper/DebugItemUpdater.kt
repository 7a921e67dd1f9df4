/*
 * Applies text typed for a debug row to that row and returns the updated DebugItem for the list to
 * show. Each group is routed to its own update mapper, built once from the Context when the
 * updater is created. Groups with no editable value come back unchanged.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context
import networkapp.presentation.more.debug.model.DebugItem
import networkapp.presentation.more.debug.model.DebugItem.Analytics
import networkapp.presentation.more.debug.model.DebugItem.Application
import networkapp.presentation.more.debug.model.DebugItem.Box
import networkapp.presentation.more.debug.model.DebugItem.Devices
import networkapp.presentation.more.debug.model.DebugItem.InAppUpdate
import networkapp.presentation.more.debug.model.DebugItem.MockBox
import networkapp.presentation.more.debug.model.DebugItem.Notification
import networkapp.presentation.more.debug.model.DebugItem.Phone
import networkapp.presentation.more.debug.model.DebugItem.Rating
import networkapp.presentation.more.debug.model.DebugItem.Repeater
import networkapp.presentation.more.debug.model.DebugItem.UserPersona
import networkapp.presentation.more.debug.model.DebugItem.WakeOnPon
import networkapp.presentation.more.debug.model.DebugItem.Wifi

class DebugItemUpdater(context: Context) : (DebugItem?, String?) -> DebugItem? {

    private val appMapper = DebugApplicationItemUpdateMapper()
    private val ratingMapper = DebugRatingItemUpdateMapper
    private val analMapper = DebugAnalyticsItemUpdateMapper(context)
    private val boxMapper = DebugBoxItemUpdateMapper(context)
    private val wopMapper = DebugWakeOnPonItemUpdateMapper(context)
    private val repeaterMapper = DebugRepeaterItemUpdateMapper(context)
    private val phoneMapper = DebugPhoneItemUpdateMapper(context)
    private val wifiMapper = DebugWifiItemUpdateMapper(context)
    private val inAppMapper = DebugInAppUpdateItemUpdateMapper(context)
    private val notifMapper = NotificationItemUpdateMapper(context)
    private val personaMapper = DebugUserPersonaItemUpdateMapper()
    private val devicesMapper = DebugDevicesItemUpdateMapper(context)

    @Suppress("COMPLEX_METHOD")
    override fun invoke(item: DebugItem?, text: String?): DebugItem? {

        // A null item returns null without reading text. For a non-null item, the when result
        // falls back to item through ?:, so a sub-mapper that returns null leaves the row as it
        // was instead of clearing it. Among Application rows only HomeDisplayCount reaches a
        // mapper, and among Devices rows only ProfileSuggestionDismissed does. MockBox,
        // LastAppVersion, LastChangelogDisplayed and UserPersona rows pass through untouched.
        return if (item == null) item else when (item) {
            is Application.HomeDisplayCount -> appMapper(item, text)
            is Rating -> ratingMapper(item, text)
            is Analytics -> analMapper(item, text)
            is Box -> boxMapper(item, text)
            is WakeOnPon -> wopMapper(item, text)
            is Repeater -> repeaterMapper(item, text)
            is Phone -> phoneMapper(item, text)
            is Wifi -> wifiMapper(item, text)
            is InAppUpdate -> inAppMapper(item, text)
            is MockBox,
            is Application.LastAppVersion,
            is Application.LastChangelogDisplayed -> item
            is Notification -> notifMapper(item, text)
            is UserPersona -> item
            is Devices.ProfileSuggestionDismissed -> devicesMapper(item, text)
        } ?: item
    }
}
