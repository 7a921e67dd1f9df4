/*
 * Applies a debug-screen Action to a debug item and returns the updated item, or null when the
 * pair matches no case. Text input sets the version or changelog text, and a date-picker action
 * sets the rating display date. A fixed set of one-shot items comes back unchanged whatever the
 * action.
 */
package networkapp.presentation.more.debug.mapper

import networkapp.presentation.more.debug.model.DebugItem
import networkapp.presentation.more.debug.model.DebugItem.Application.LastAppVersion
import networkapp.presentation.more.debug.model.DebugItem.Application.LastChangelogDisplayed
import networkapp.presentation.more.debug.model.DebugItem.Rating
import networkapp.presentation.more.debug.viewmodel.DebugViewModel.Action

class DebugActionToUpdatedItem : (Action, DebugItem) -> DebugItem? {

    /**
     * Cases are tried in order. A version or changelog item paired with any action other than
     * TextInput falls through to else and yields null.
     */
    override fun invoke(
        action: Action,
        item: DebugItem
    ): DebugItem? = when {
        // Empty or null text is stored as null, so clearing the field removes the value rather
        // than saving an empty string.
        item is LastAppVersion && action is Action.TextInput -> LastAppVersion(
            value = action.value.takeUnless { it.isNullOrEmpty() },
            id = item.id
        )

        item is LastChangelogDisplayed && action is Action.TextInput -> LastChangelogDisplayed(
            value = action.value.takeUnless { it.isNullOrEmpty() },
            id = item.id
        )

        item is Rating.DisplayDate && action is Action.ShowDatePicker -> Rating.DisplayDate(
            id = item.id,
            value = action.time
        )

        // From here on, each listed item is returned as it is for any action, which gives the
        // caller a non-null result.
        item is Rating.Reset -> item

        item is DebugItem.Phone.Clear -> item

        item is DebugItem.InAppUpdate.Clear -> item

        item is DebugItem.Box.DisplayWarningWifiEncryptionReset -> item

        item is DebugItem.WakeOnPon.DeleteWakeSid -> item
        item is DebugItem.WakeOnPon.FakeWakeSid -> item

        item is DebugItem.UserPersona.ClearTipsSubscriptions -> item
        item is DebugItem.UserPersona.ClearTipsConsumed -> item
        item is DebugItem.UserPersona.SubscribeToAllTips -> item

        else -> null
    }
}
