/*
 * Base fragment that links each screen to the bottom-bar view models, which are shared by every
 * fragment of the activity. On creation it passes the boxId argument, which may be null, and
 * starts polling only when showBottomBar is true. On each resume it tells the view model whether
 * this screen wants the bar. Subclasses hide the bar by overriding showBottomBar.
 */
package common.presentation.main.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import common.presentation.common.ui.AppBarFragment
import common.presentation.main.viewmodel.BottomBarTooltipViewModel
import common.presentation.main.viewmodel.BottomBarUiViewModel

abstract class BottomBarAppBarFragment : AppBarFragment() {
    val bottomBarUiViewModel: BottomBarUiViewModel by activityViewModels()
    val tooltipViewModel: BottomBarTooltipViewModel by activityViewModels()

    private val boxId: String? by lazy {
        arguments?.get("boxId") as String?
    }

    open val showBottomBar: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialize the boxId
        bottomBarUiViewModel.setBoxId(boxId)
        if (showBottomBar) {
            bottomBarUiViewModel.startPolling(requireActivity())
        }
    }

    override fun onResume() {
        super.onResume()
        bottomBarUiViewModel.onBottomBarRequired(showBottomBar)
    }

    /**
     * Final, so inset handling always follows showBottomBar and ignores the requestInset value
     * passed in.
     */
    final override fun onBottomInsetHandling(view: View, requestInset: Boolean) {
        super.onBottomInsetHandling(view, showBottomBar)
    }
}
