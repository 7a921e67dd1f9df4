/*
 * Dispatches any DebugItem to the mapper for its group and returns that mapper's DebugListItem.
 * Every group mapper is created once when this object is built, all sharing the same Context, so
 * invoke only picks one by type and delegates.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context
import common.presentation.debug.model.DebugListItem
import networkapp.presentation.more.debug.model.DebugItem

class DebugEntryItemToUiMapper(
    context: Context
) : (DebugItem) -> DebugListItem {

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

    /**
     * The when has no else, so it compiles only while its branches cover every DebugItem subtype;
     * a new group needs both a mapper field above and a branch here. The devices branch names the
     * ProfileSuggestionDismissed subtype directly rather than DebugItem.Devices.
     */
    override fun invoke(entry: DebugItem): DebugListItem = when (entry) {
        is DebugItem.Notification -> notificationMapper(entry)
        is DebugItem.Rating -> rattingMapper(entry)
        is DebugItem.Analytics -> analyticsMapper(entry)
        is DebugItem.Box -> boxMapper(entry)
        is DebugItem.WakeOnPon -> wakeOnPonMapper(entry)
        is DebugItem.Repeater -> repeaterMapper(entry)
        is DebugItem.Phone -> phoneMapper(entry)
        is DebugItem.Wifi -> wifiMapper(entry)
        is DebugItem.Application -> appMapper(entry)
        is DebugItem.InAppUpdate -> updateMapper(entry)
        is DebugItem.MockBox -> mockBoxMapper(entry)
        is DebugItem.UserPersona -> userPersonaMapper(entry)
        is DebugItem.Devices.ProfileSuggestionDismissed -> devicesMapper(entry)
    }
}
