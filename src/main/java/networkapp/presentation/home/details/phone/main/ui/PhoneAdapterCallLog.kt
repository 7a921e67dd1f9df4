/*
 * Provides a pager adapter with a single page: a PhoneLogsFragment whose arguments Bundle carries
 * the box id and the call list.
 */
package networkapp.presentation.home.details.phone.main.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import networkapp.presentation.home.details.phone.logs.model.PhoneCallList
import networkapp.presentation.home.details.phone.logs.ui.PhoneLogsFragment

class PhoneAdapterCallLog(
        fragment: Fragment,
        private val boxId: String,
        private val phoneCalls: PhoneCallList
): PhoneAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return PhoneLogsFragment().apply {
            arguments = Bundle().apply {
                putString("PhoneLogsViewModel-args-boxId", boxId)
                putParcelable("PhoneLogsViewModel-args-phoneLogs", phoneCalls)
            }
        }
    }

    /**
     * Only position 0 can be requested, so createFragment does not need to look at its position
     * argument.
     */
    override fun getItemCount(): Int = 1

}
