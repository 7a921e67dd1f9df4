/*
 * Connects an advice screen's view pager and its button to an AdviceViewModel. Setup happens in
 * init: the pager gets a fresh AdvicePagerAdapter, and each button tap moves the view model's
 * _currentIndex forward or fires _quit on the last page. The lifecycle owner, binding and view
 * model are public so the observer and page-change callback can use them. The dots decorator is
 * built only when first read, from dimension and drawable resources.
 */
package fr.evlevel.lib.ui.components.advice.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.components.advice.viewmodel.AdviceViewModel
import fr.evlevel.lib.ui.components.databinding.AdviceFragmentBinding
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.view.list.decorator.DotsIndicatorDecoration
import fr.evlevel.network.R

class AdviceViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: AdviceViewModel,
) : LayoutContainer {

    val lifecycleOwner = lifecycleOwner

    val binding by viewBinding<AdviceFragmentBinding>()

    val viewModel = viewModel

    val pageAdapter = AdvicePagerAdapter()

    /**
     * indicatorSize is twice the radius dimension, so it gives the dot's diameter.
     */
    val decorator by lazy {
        val dotsContext = requireContext()
        DotsIndicatorDecoration(
            indicatorHorizontalPadding = dotsContext.resources.getDimension(R.dimen.dot_indicator_spacing),
            indicatorVerticalPadding = dotsContext.resources.getDimension(R.dimen.size_0dp),
            indicatorSize = 2 * dotsContext.resources.getDimension(R.dimen.dot_indicator_radius),
            inactiveDrawable = dotsContext.resources.getDrawable(
                R.drawable.dot_tab_indicator_default,
                dotsContext.theme
            ),
            activeDrawable = dotsContext.resources.getDrawable(
                R.drawable.dot_tab_indicator_selected,
                dotsContext.theme
            )
        )
    }

    init {
        binding.adviceViewPager.adapter = pageAdapter
        binding.adviceButton.setOnClickListener {
            // Go to the next page, or quit when already on the last one
            val index = viewModel._currentIndex.value
            // A null index means no page has been set yet, which also quits. For example, with
            // size 3, index 1 becomes 2 and index 2 quits.
            if (index != null && index < viewModel.size - 1) {
                viewModel._currentIndex.value = index + 1
            } else {
                viewModel._quit.call()
            }
        }
    }
}
