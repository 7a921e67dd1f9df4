/*
 * Holds the parcelable state of the phone details screen as one value so it can be saved and
 * restored together: the number to call, the call-log and voicemail pager content, and the tab bar
 * settings.
 */
package networkapp.presentation.home.details.phone.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import networkapp.presentation.home.details.phone.logs.model.PhoneCallList
import networkapp.presentation.home.details.phone.message.model.PhoneMessages

@Parcelize
data class Phone(
        val callNumber: PhoneNumber?,
        val pagerData: PagerData,
        val tabConfiguration: TabConfiguration
) : Parcelable {

    @Parcelize
    data class TabConfiguration(
            val unreadVoicemailCount: Int,
            val isMessagesAvailable: Boolean,
            val currentTab: Int
    ) : Parcelable


    @Parcelize
    data class PagerData(
            val phoneCalls: PhoneCallList,
            val phoneMessages: PhoneMessages
    ) : Parcelable
}
