/*
 * When an index arrives, the observer jumps the pager there without animation. It then subscribes
 * the pager's one-argument setCurrentItem to currentIndex under the holder's lifecycle owner.
 */
package fr.evlevel.lib.ui.components.advice.ui

import androidx.lifecycle.Observer
import fr.evlevel.lib.ui.components.advice.viewmodel.AdviceViewModel
import fr.evlevel.lib.ui.components.databinding.AdviceFragmentBinding

class AdviceViewHolderObserver(
    private val binding: AdviceFragmentBinding,
    private val model: AdviceViewModel,
    private val holder: AdviceViewHolder
) : Observer<Int> {
    override fun onChanged(value: Int) {
        binding.adviceViewPager.setCurrentItem(value, false)
        // ViewPager2.setCurrentItem(int) smooth-scrolls, so later changes to the index animate.
        model.currentIndex.observe(
            holder.lifecycleOwner,
            binding.adviceViewPager::setCurrentItem
        )
    }
}
