/*
 * Records, for each message identifier, whether that in-app message was already shown.
 */
package networkapp.domain.inappmessage.repository

import networkapp.domain.inappmessage.model.InAppMessageUiId

interface InAppMessageRepository {
    fun alreadyDisplayed(uiId: InAppMessageUiId): Boolean
    fun setDisplayed(uiId: InAppMessageUiId)
}
