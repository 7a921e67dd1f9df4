/*
 * Builds the phone screen's starting tab state from a domain phone by counting its unread
 * voicemails, starting on the first tab and copying whether voicemail is available.
 */
package networkapp.presentation.home.details.phone.common.mapper

import networkapp.domain.equipment.model.Phone
import networkapp.presentation.home.details.phone.common.model.Phone.TabConfiguration

class PhoneToTabConfiguration : (Phone) -> TabConfiguration {
    override fun invoke(phone: Phone): TabConfiguration = TabConfiguration(
        unreadVoicemailCount = phone.voicemails.count { it.isRead.not() },
        currentTab = 0,
        isMessagesAvailable = phone.isVoicemailAvailable
    )
}
