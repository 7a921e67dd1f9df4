/*
 * Applies a text value typed on the debug screen to a row and returns the row to show next. It
 * dispatches each row by group to a group-specific update mapper. Installation, MockBox,
 * Application and RemoteInAppMessage rows have no update mapper and are passed through unchanged.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context
import networkapp.presentation.more.debug.list.model.DebugItem

internal class DebugItemUpdater(context: Context) : (DebugItem?, String?) -> DebugItem? {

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
    private val userBehaviorItemUpdateMapper = DebugUserBehaviorItemUpdateMapper()

    /**
     * The result is null only when the row is null, because if a group mapper yields null the
     * elvis falls back to the unchanged row. The rating mapper is built on each call, while the
     * others are fields. The devices branch matches only ProfileSuggestionDismissed.
     */
    override fun invoke(entry: DebugItem?, s: String?): DebugItem? {
        return entry?.let {
            when (entry) {
                is DebugItem.Rating -> DebugRatingItemUpdateMapper()(entry, s)
                is DebugItem.Analytics -> analMapper(entry, s)
                is DebugItem.Box -> boxMapper(entry, s)
                is DebugItem.WakeOnPon -> wopMapper(entry, s)
                is DebugItem.Repeater -> repeaterMapper(entry, s)
                is DebugItem.Phone -> phoneMapper(entry, s)
                is DebugItem.Wifi -> wifiMapper(entry, s)
                is DebugItem.InAppUpdate -> inAppMapper(entry, s)
                is DebugItem.UserPersona -> personaMapper(entry, s)
                is DebugItem.Devices.ProfileSuggestionDismissed -> devicesMapper(entry, s)
                is DebugItem.Installation,
                is DebugItem.MockBox,
                is DebugItem.Application -> entry
                is DebugItem.Notification -> notifMapper(entry, s)
                is DebugItem.UserBehavior -> userBehaviorItemUpdateMapper(entry, s)
                is DebugItem.RemoteInAppMessage -> entry
            } ?: entry
        }
    }
}
