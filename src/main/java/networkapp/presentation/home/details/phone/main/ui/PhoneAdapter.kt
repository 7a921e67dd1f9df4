package networkapp.presentation.home.details.phone.main.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages live under the given fragment's child fragment manager and lifecycle.
 */
public abstract class PhoneAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * The pages in their order: the call log, then the voicemail messages.
     */
    enum class PageType { LOGS, MESSAGES }
}
