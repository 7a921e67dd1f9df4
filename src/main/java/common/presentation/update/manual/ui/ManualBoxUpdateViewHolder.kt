/*
 * Binds the manual box-update screen to its view model. Button clicks go to the view model, and
 * its boxUpdate and displayPageIndex live data drive the pager. Each boxUpdate emission sets the
 * mode button text, resubmits the page list and swaps in a new page-change callback, so the action
 * button follows the selected page of that emission. displayPageIndex moves the pager to an index.
 * Observers are added in init and live as long as the lifecycle owner.
 */
package common.presentation.update.manual.ui

import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2

import androidx.appcompat.content.res.AppCompatResources

import common.presentation.update.manual.model.ManualBoxUpdateUi
import common.presentation.update.manual.viewmodel.ManualBoxUpdateViewModel

import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.extension.ui.textOrGone
import fr.evlevel.lib.ui.core.view.list.decorator.DotsIndicatorDecoration
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.BoxUpdateManualFragmentBinding

class ManualBoxUpdateViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    val viewModel: ManualBoxUpdateViewModel,
) : LayoutContainer {

    // The binding is cached in the container view's tag
    val binding: BoxUpdateManualFragmentBinding
        get() {
            val view = requireNotNull(containerView) {
                "Trying to get ${BoxUpdateManualFragmentBinding::class.java.simpleName} bindings for a null view"
            }
            // The first read binds the view and stores the result under R.id.view_binding; later
            // reads cast the tag back, so each use of binding in init gets the same instance
            // instead of binding again.
            return view.getTag(R.id.view_binding) as? BoxUpdateManualFragmentBinding
                ?: BoxUpdateManualFragmentBinding.bind(view).also { view.setTag(R.id.view_binding, it) }
        }

    /**
     * Holds the callback registered for the latest boxUpdate emission so it can be removed before
     * the next one is added; it is null until the first emission.
     */
    var pagerCallback: ViewPager2.OnPageChangeCallback? = null

    init {
        with(binding) {
            boxUpdateManualModeButton.setOnClickListener { viewModel.toggleMode() }
            // The view model gets the index the pager shows at click time, which can differ from
            // the last index it emitted after a swipe.
            boxUpdateManualButton.setOnClickListener { viewModel.onNextButtonClick(pageIndex = boxUpdateManualPager.currentItem) }
            boxUpdateManualPager.adapter = ManualBoxUpdatePagerAdapter()
            // The adapter is set just above, before observing, so the cast inside onChanged finds
            // it.
            viewModel.boxUpdate.observe(lifecycleOwner, object : Observer<ManualBoxUpdateUi> {
                override fun onChanged(ui: ManualBoxUpdateUi) {
                    boxUpdateManualModeButton.textOrGone(ui.modeSwitchingButton)

                    (boxUpdateManualPager.adapter as? ManualBoxUpdatePagerAdapter)?.submitList(ui.pages)
                    // Without this, every emission would leave another callback registered, each
                    // holding an older ui and its older page list.
                    pagerCallback?.let {
                        boxUpdateManualPager.unregisterOnPageChangeCallback(it)
                    }
                    pagerCallback = object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            // For example, selecting position 1 sets the button text from the
                            // string resource pages[1].button and applies
                            // pages[1].buttonStyleAttr.
                            ui.pages[position].apply {
                                boxUpdateManualButton.setText(
                                    boxUpdateManualButton.context.getString(button))
                                boxUpdateManualButton.setButtonStyle(buttonStyleAttr)
                            }
                        }
                    }
                    pagerCallback?.let {
                        boxUpdateManualPager.registerOnPageChangeCallback(it)
                    }
                }
            })
            viewModel.displayPageIndex.observe(lifecycleOwner, object : Observer<Int> {
                override fun onChanged(index: Int) {
                    // Setting currentItem scrolls the pager, and if the position changes, the
                    // registered callback's onPageSelected updates the button for the new page.
                    boxUpdateManualPager.currentItem = index
                }
            })
            // The third argument is twice the radius dimension, so a 4dp radius gives 8dp. The two
            // drawables are the default and selected dot indicators.
            boxUpdateManualPager.addItemDecoration(
                DotsIndicatorDecoration(
                    boxUpdateManualPager.resources.getDimension(R.dimen.update_pager_dot_indicator_spacing),
                    boxUpdateManualPager.resources.getDimension(R.dimen.update_pager_dot_indicator_vpadding),
                    boxUpdateManualPager.resources.getDimension(R.dimen.update_pager_dot_indicator_radius) * 2,
                    AppCompatResources.getDrawable(
                        boxUpdateManualPager.context,
                        R.drawable.dot_tab_indicator_default
                    ),
                    AppCompatResources.getDrawable(
                        boxUpdateManualPager.context,
                        R.drawable.dot_tab_indicator_selected
                    ),
                )
            )
        }
    }
}
