/*
 * Builds the debug screen's list rows for user-persona tip items. Each of the three subtypes
 * becomes a row with the item's id as its custom index, a title and description read from string
 * resources through the held Context, an empty value and an ACTION request.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context
import common.data.link.repository.LinkRepositoryImpl.Companion.str as getString
import common.presentation.debug.model.DebugListItem
import fr.evlevel.network.R
import networkapp.presentation.more.debug.list.model.DebugItem

class DebugUserPersonaEntryItemToUi(
    val context: Context
) : (DebugItem.UserPersona) -> DebugListItem {
    /**
     * The when needs no else branch because it covers the three subtypes by name. The value is
     * always the empty string, since none of these rows shows a current setting.
     */
    override fun invoke(item: DebugItem.UserPersona): DebugListItem = when (item) {
        is DebugItem.UserPersona.ClearTipsSubscriptions -> DebugListItem(
            customIndex = item.id,
            title = getString(R.string.debug_user_persona_reset_subscriptions_tips_title, context),
            description = getString(R.string.debug_user_persona_reset_subscriptions_tips_desc, context),
            value = "",
            request = DebugListItem.Request.ACTION
        )
        is DebugItem.UserPersona.SubscribeToAllTips -> DebugListItem(
            customIndex = item.id,
            title = getString(R.string.debug_user_persona_subscribe_all_tips_title, context),
            description = getString(R.string.debug_user_persona_subscribe_all_tips_desc, context),
            value = "",
            request = DebugListItem.Request.ACTION
        )
        is DebugItem.UserPersona.ClearTipsConsumed -> DebugListItem(
            customIndex = item.id,
            title = getString(R.string.debug_user_persona_reset_consumed_tips_title, context),
            description = getString(R.string.debug_user_persona_reset_consumed_tips_desc, context),
            value = "",
            request = DebugListItem.Request.ACTION
        )
    }
}
