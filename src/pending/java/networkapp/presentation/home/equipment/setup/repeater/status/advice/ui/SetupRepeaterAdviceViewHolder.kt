/*
 * Shows repeater-setup advice as swipeable pages in a ViewPager2 driven by a view model. Page
 * models from the view model are mapped into UI items for the pager adapter, and the pager's
 * position follows the view model's page index. One button under the pager takes its label and
 * style from the selected page. Clicking it either asks for the next page or, on the last page,
 * signals completion. All observers are registered against the given lifecycle owner when the
 * holder is built.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.advice.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.view.list.decorator.DotsIndicatorDecoration
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.SetupRepeaterAdviceBinding
import networkapp.presentation.home.equipment.setup.repeater.status.advice.mapper.DescriptionMapper
import networkapp.presentation.home.equipment.setup.repeater.status.advice.mapper.ImageMapper
import networkapp.presentation.home.equipment.setup.repeater.status.advice.mapper.TitleMapper
import networkapp.presentation.home.equipment.setup.repeater.status.advice.model.SetupRepeaterAdvicePage
import networkapp.presentation.home.equipment.setup.repeater.status.advice.model.SetupRepeaterAdvicePageUi
import networkapp.presentation.home.equipment.setup.repeater.status.advice.viewmodel.SetupRepeaterAdviceViewModel

class SetupRepeaterAdviceViewHolder(
    override val containerView: View,
    owner: LifecycleOwner,
    viewModel: SetupRepeaterAdviceViewModel
) : LayoutContainer {

    private val binding: SetupRepeaterAdviceBinding by viewBinding()

    init {
        binding.setupRepeaterAdvicePager.run {
            val adapter = SetupRepeaterAdvicePagerAdapter()
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Reads the selected page's UI item from the adapter's current list, so the
                    // button always matches the visible page.
                    val button = adapter.currentList[position]
                    binding.setupRepeaterAdviceNext.apply {
                        setText(button.button)
                        setButtonStyle(button.buttonStyle)
                    }
                }
            })

            binding.setupRepeaterAdviceNext.setOnClickListener {
                val current = currentItem
                // On an empty list, last is -1, so neither branch runs and the click does nothing.
                val last = adapter.itemCount - 1
                // With 3 pages, a click on index 1 requests index 2, and a click on index 2 emits
                // done. The pager itself moves only through the displayPageIndex observer below.
                if (current == last) {
                    viewModel._done.value = null
                } else if (current < last) {
                    viewModel._displayPageIndex.value = current + 1
                }
            }

            viewModel.pages.observe(owner) {
                // New title and image mappers are built on each emission of the page list.
                val titleMapper = TitleMapper()
                val imageMapper = ImageMapper()
                adapter.submitList(
                    it.map { page ->
                        SetupRepeaterAdvicePageUi(
                            titleMapper.invoke(page),
                            DescriptionMapper.invoke(page),
                            imageMapper.invoke(page),
                            button = if (page is SetupRepeaterAdvicePage.MoreRepeaters) {
                                R.string.done
                            } else {
                                R.string.setup_repeater_advice_next
                            },
                            buttonStyle = if (page is SetupRepeaterAdvicePage.MoreRepeaters) {
                                R.attr.materialButtonStyle
                            } else {
                                R.attr.materialButtonOutlinedStyle
                            }
                        )
                    }
                )
            }

            this@run.adapter = adapter

            with(binding.setupRepeaterAdvicePager.context) {
                DotsIndicatorDecoration(
                    resources.getDimension(R.dimen.update_pager_dot_indicator_spacing),
                    resources.getDimension(R.dimen.update_pager_dot_indicator_vpadding),
                    2 * resources.getDimension(R.dimen.update_pager_dot_indicator_radius),
                    ContextCompat.getDrawable(this, R.drawable.dot_tab_indicator_default),
                    ContextCompat.getDrawable(this, R.drawable.dot_tab_indicator_selected),
                ).run {
                    binding.setupRepeaterAdvicePager.addItemDecoration(this)
                }
            }

            viewModel.displayPageIndex.observe(owner) {
                // Setting currentItem fires onPageSelected, which refreshes the button for the new
                // page.
                binding.setupRepeaterAdvicePager.currentItem = it
            }
        }
    }
}
