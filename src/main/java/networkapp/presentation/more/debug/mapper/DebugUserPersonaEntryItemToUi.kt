/*
 * Builds the debug list row for a user persona item. The item's id becomes the row's custom index,
 * and the title and description strings are chosen by the item's subtype. This `when` has no else
 * branch and is used as an expression, so it must cover every persona subtype. A new subtype will
 * not compile here until it gets its own row.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context

import common.presentation.debug.model.DebugListItem

import fr.evlevel.network.R

import networkapp.presentation.more.debug.model.DebugItem

/**
 * All three persona rows are ACTION rows with an empty value. They differ only in their title and
 * description strings.
 */
class DebugUserPersonaEntryItemToUi(
    private val context: Context,
) : (DebugItem.UserPersona) -> DebugListItem {
    /**
     * None of the rows reads any data from the item beyond its id. Unlike the UPDATE rows built by
     * the other mappers, no values list is passed here, so each row carries only an ACTION request
     * and an empty value.
     */
    override fun invoke(item: DebugItem.UserPersona): DebugListItem = when (item) {
        is DebugItem.UserPersona.ClearTipsSubscriptions ->
            DebugListItem(
                customIndex = item.id,
                title = context.getString(R.string.debug_user_persona_reset_subscriptions_tips_title),
                description = context.getString(R.string.debug_user_persona_reset_subscriptions_tips_desc),
                value = "",
                request = DebugListItem.Request.ACTION,
            )
        is DebugItem.UserPersona.SubscribeToAllTips ->
            DebugListItem(
                customIndex = item.id,
                title = context.getString(R.string.debug_user_persona_subscribe_all_tips_title),
                description = context.getString(R.string.debug_user_persona_subscribe_all_tips_desc),
                value = "",
                request = DebugListItem.Request.ACTION,
            )
        is DebugItem.UserPersona.ClearTipsConsumed ->
            DebugListItem(
                customIndex = item.id,
                title = context.getString(R.string.debug_user_persona_reset_consumed_tips_title),
                description = context.getString(R.string.debug_user_persona_reset_consumed_tips_desc),
                value = "",
                request = DebugListItem.Request.ACTION,
            )
    }
}
