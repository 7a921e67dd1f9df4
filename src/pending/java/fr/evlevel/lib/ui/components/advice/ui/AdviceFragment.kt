/*
 * Shows the advice pages passed as a navigation argument inside an app-bar fragment, linking a
 * view holder to a view model built from the current page index and the page count. The view
 * model's quit event pops the back stack, and the up button also sets a navigation result of 0
 * when the caller supplied a result key.
 */
package fr.evlevel.lib.ui.components.advice.ui

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import fr.evlevel.lib.ui.components.advice.model.AdviceUi
import fr.evlevel.lib.ui.components.advice.viewmodel.AdviceViewModel
import fr.evlevel.lib.ui.components.fragment.ui.BaseAppBarFragment
import fr.evlevel.lib.ui.core.extension.navigation.argument
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R

abstract class AdviceFragment : BaseAppBarFragment() {

    val adviceUi: AdviceUi by argument("adviceUi")

    final override val insetBottomContent: Boolean = true

    /**
     * Created lazily, so the argument is read only when the view model is first used.
     */
    private val viewModel: AdviceViewModel by viewModels {
        AdviceViewModel.Factory(
                adviceUi.currentIndex,
                adviceUi.pages.size
        )
    }

    final override fun onUpClicked() {
        super.onUpClicked()
        arguments?.getString("resultKey")?.let { key ->
            setNavigationResult(key, 0)
        }
    }

    final override fun quit() {
        findNavController().popBackStack()
    }

    final override fun init(savedState: Bundle?) {
        resetToolbar(adviceUi.toolbarTitle)
        AdviceViewHolder(
                containerView,
                adviceUi,
                viewLifecycleOwner,
                viewModel
        )
        viewModel.quit.observe(viewLifecycleOwner) { quit() }
    }

    /**
     * Empty: no confirmation is shown and onQuit is never called.
     */
    final override fun showQuitConfirmation(onQuit: () -> Unit) {}

    @LayoutRes
    final override fun getFragmentLayout(): Int = R.layout.advice_fragment
}
