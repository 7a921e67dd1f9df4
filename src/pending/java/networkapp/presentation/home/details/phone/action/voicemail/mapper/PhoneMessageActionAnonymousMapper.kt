/*
 * Returns fixed action lists for an anonymous message: blocking is the only main action, with
 * delete, share and download as secondary actions.
 */
package networkapp.presentation.home.details.phone.action.voicemail.mapper

import networkapp.presentation.home.details.phone.action.voicemail.model.PhoneMessageActionItem

internal class PhoneMessageActionAnonymousMapper : (Boolean) -> Actions {
    override fun invoke(isAnonymous: Boolean): Actions {
        // A false argument throws IllegalArgumentException, so callers may only pass true.
        require(isAnonymous)

        return Actions(
            mainActions = listOf(
                PhoneMessageActionItem.BlockCall
            ),
            secondaryActions = listOf(
                PhoneMessageActionItem.Delete,
                PhoneMessageActionItem.Share,
                PhoneMessageActionItem.Download
            )
        )
    }
}
