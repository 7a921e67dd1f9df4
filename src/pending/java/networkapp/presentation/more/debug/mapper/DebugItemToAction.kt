/*
 * Picks the viewmodel Action for a debug item: a date picker, a confirmation, a text input, mock
 * box creation or a clipboard copy. Every action built here carries the item's id. A null item or
 * any type not listed yields null, meaning no action.
 */
package networkapp.presentation.more.debug.mapper

import fr.evlevel.network.R
import kotlin.jvm.functions.Function1
import networkapp.presentation.more.debug.model.DebugItem
import networkapp.presentation.more.debug.viewmodel.DebugViewModel.Action

class DebugItemToAction: Function1<DebugItem?, Action?> {

    /**
     * Null matches no is branch and falls through to else, so it returns null.
     */
    override fun invoke(debugItem: DebugItem?): Action? = when(debugItem) {
        is DebugItem.Rating.DisplayDate -> {
            // The value comes from DebugItemMapper, which turns a stored date of 0 or below into
            // null.
            Action.ShowDatePicker(id = debugItem.id, dateInMs = debugItem.value)
        }
        is DebugItem.Rating.Reset,
        is DebugItem.Phone.Clear,
        is DebugItem.Box.DisplayWarningWifiEncryptionReset,
        is DebugItem.InAppUpdate.Clear,
        is DebugItem.UserPersona.ClearTipsSubscriptions,
        is DebugItem.UserPersona.ClearTipsConsumed -> Action.Confirm(id = debugItem.id, isDanger = false)
        is DebugItem.UserPersona.SubscribeToAllTips,
        is DebugItem.WakeOnPon.DeleteWakeSid,
        is DebugItem.WakeOnPon.FakeWakeSid -> Action.Confirm(id = debugItem.id, isDanger = true)
        is DebugItem.Application.LastAppVersion -> {
            Action.TextInput(
                null,
                debugItem.id,
                R.string.debug_app_last_version_title
            )
        }
        is DebugItem.Application.LastChangelogDisplayed -> {
            Action.TextInput(
                null,
                debugItem.id,
                R.string.debug_app_last_changelog_title
            )
        }
        is DebugItem.MockBox.Create -> Action.CreateMockBox(debugItem.id, null, null, null)
        is DebugItem.Notification.Id -> Action.AddToClipboard(value = debugItem.value, id = debugItem.id)
        else -> null
    }

}
