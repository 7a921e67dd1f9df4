/*
 * Builds the pages of a pager that has one page per PageType constant. The `when` covers exactly
 * LOGS and MESSAGES with no else branch, so PageType has just those two constants and getItemCount
 * is 2. Each page is a fresh fragment whose arguments Bundle holds the box id and that page's part
 * of the shared PagerData.
 */
package networkapp.presentation.home.details.phone.main.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import networkapp.presentation.home.details.phone.common.model.Phone
import networkapp.presentation.home.details.phone.logs.ui.PhoneLogsFragment
import networkapp.presentation.home.details.phone.message.ui.PhoneMessageFragment

class PhoneAdapterLogsAndMessages(
        fragment: Fragment,
        private val boxId: String,
        private val data: Phone.PagerData
) : PhoneAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        // The page at a position is the enum constant at that index, so reordering PageType
        // reorders the pages. A position outside 0 until entries.size would throw
        // IndexOutOfBoundsException.
        return when (PageType.entries[position]) {
            PageType.LOGS -> {
                val phoneLogs = data.phoneCalls
                PhoneLogsFragment().apply {
                    arguments = Bundle().apply {
                        putString("PhoneLogsViewModel-args-boxId", boxId)
                        putParcelable("PhoneLogsViewModel-args-phoneLogs", phoneLogs)
                    }
                }
            }
            PageType.MESSAGES -> {
                val phoneMessages = data.phoneMessages
                PhoneMessageFragment().apply {
                    arguments = Bundle().apply {
                        // The messages page uses key names with a PhoneMessagesViewModel prefix,
                        // unlike the PhoneLogsViewModel keys on the logs page. Each key must match
                        // the one read back from the Bundle.
                        putString("PhoneMessagesViewModel-args-boxId", boxId)
                        putParcelable("PhoneMessagesViewModel-args-phoneMessage", phoneMessages)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = PageType.entries.size
}
