/*
 * Routes any debug entry to the mapper for its category and returns that mapper's row, so one call
 * turns any entry in the debug list into a DebugListItem. All category mappers are created
 * eagerly, once per instance, from the same Context, and each call only selects one of them.
 * Because the when is used as an expression it must be exhaustive, so a new DebugItem subtype will
 * not compile until it gets a branch here.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context
import common.presentation.debug.model.DebugListItem
import networkapp.presentation.more.debug.list.model.DebugItem

class DebugEntryItemToUiMapper(
    context: Context
) : (DebugItem) -> DebugListItem {

    private val firebaseMapper = DebugFirebaseEntryItemToUiMapper(context)
    private val notificationMapper = DebugNotificationEntryItemToUiMapper(context)
    private val rattingMapper = DebugRattingEntryItemToUiMapper(context)
    private val analyticsMapper = DebugAnalyticsEntryItemToUiMapper(context)
    private val boxMapper = DebugBoxEntryItemToUiMapper(context)
    private val wakeOnPonMapper = DebugWakeOnPonEntryItemToUiMapper(context)
    private val repeaterMapper = DebugRepeaterEntryItemToUiMapper(context)
    private val phoneMapper = DebugPhoneEntryItemToUiMapper(context)
    private val wifiMapper = DebugWifiEntryItemToUi(context)
    private val appMapper = DebugAppEntryItemToUi(context)
    private val updateMapper = DebugUpdateEntryItemToUi(context)
    private val mockBoxMapper = DebugMockBoxEntryToUi(context)
    private val userPersonaMapper = DebugUserPersonaEntryItemToUi(context)
    private val devicesMapper = DebugDeviceEntryItemToUi(context)
    private val userBehaviorMapper = DebugUserBehaviorEntryItemToUiMapper(context)
    private val remoteMessageMapper = DebugRemoteMessageEntryItemToUi(context)

    override fun invoke(item: DebugItem): DebugListItem {
        // Devices is matched through its case ProfileSuggestionDismissed, not through the parent
        // type. A new Devices case therefore needs a branch here as well as in
        // DebugDeviceEntryItemToUi.
        return when (item) {
            is DebugItem.Installation -> firebaseMapper(item)
            is DebugItem.Notification -> notificationMapper(item)
            is DebugItem.Rating -> rattingMapper(item)
            is DebugItem.Analytics -> analyticsMapper(item)
            is DebugItem.WakeOnPon -> wakeOnPonMapper(item)
            is DebugItem.Box -> boxMapper(item)
            is DebugItem.Repeater -> repeaterMapper(item)
            is DebugItem.Phone -> phoneMapper(item)
            is DebugItem.Wifi -> wifiMapper(item)
            is DebugItem.Application -> appMapper(item)
            is DebugItem.InAppUpdate -> updateMapper(item)
            is DebugItem.UserPersona -> userPersonaMapper(item)
            is DebugItem.MockBox -> mockBoxMapper(item)
            is DebugItem.Devices.ProfileSuggestionDismissed -> devicesMapper(item)
            is DebugItem.UserBehavior -> userBehaviorMapper(item)
            is DebugItem.RemoteInAppMessage -> remoteMessageMapper(item)
        }
    }
}
