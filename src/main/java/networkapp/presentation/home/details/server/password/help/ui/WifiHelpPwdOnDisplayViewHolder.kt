/*
 * Runs a paged help screen for the Wi-Fi password, in a ViewPager2 whose title, pages and dot
 * indicator come from the box model observed on the view model. Page selection reports the index
 * to the view model and relabels the button. Button taps ask the view model to advance, and its
 * page index moves the pager, so page state loops through the view model. Views are reached
 * through a binding cached on the container view's tag.
 */
package networkapp.presentation.home.details.server.password.help.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.view.list.decorator.DotsIndicatorDecoration
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.ServerWifiPwdOnDisplayBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import networkapp.presentation.home.details.server.details.model.Server
import networkapp.presentation.home.details.server.password.help.mapper.EquipmentModelToWifiHelpPwdUiMapper
import networkapp.presentation.home.details.server.password.help.viewmodel.WifiHelpPwdOnDisplayViewModel

class WifiHelpPwdOnDisplayViewHolder(
    override val containerView: View,
    owner: LifecycleOwner,
    private val viewModel: WifiHelpPwdOnDisplayViewModel
) : LayoutContainer {

    /**
     * Each read goes through BindingDelegate, which binds by reflection only on the first access
     * and then returns the tagged binding.
     */
    private val binding: ServerWifiPwdOnDisplayBinding by BindingDelegate()

    init {
        val adapter = WifiHelpPwdPagerAdapter()
        with(binding.helpWifiDisplayViewPager) {
            registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    binding.helpWifiPwdButton.setText(
                        if (position == adapter.currentList.size - 1) {
                            R.string.close
                        } else {
                            R.string.next
                        }
                    )
                    viewModel.setCurrentIndex(position)
                }
            })
            binding.helpWifiPwdButton.setOnClickListener {
                // The view model decides the next index from the current item and count; the pager
                // only moves when displayPageIndex emits.
                viewModel.onNext(currentItem, adapter.itemCount)
            }
            this.adapter = adapter
            // ViewPager2 hosts its pages in an inner RecyclerView at child 0, so overscroll can
            // only be disabled there.
            val view = getChildAt(0) as? RecyclerView
            view?.overScrollMode = View.OVER_SCROLL_NEVER
        }
        // Null models are ignored, so the title and pages keep their last values.
        viewModel.boxType.observe(owner) { it?.let(::refreshDisplay) }
        viewModel.displayPageIndex.observe(owner, { binding.helpWifiDisplayViewPager.setCurrentItem(it) })
    }

    private fun refreshDisplay(boxType: Server.Model) {
        with(EquipmentModelToWifiHelpPwdUiMapper(boxType)) {
            with(binding) {
                serverWifiPwdTitle.setText(titleRes)
                with(helpWifiDisplayViewPager) {
                    (adapter as WifiHelpPwdPagerAdapter).submitList(pages)
                    // The decoration count guard stops repeated refreshes from stacking
                    // indicators, and a single page gets no dots.
                    if (itemDecorationCount == 0 && pages.size > 1) {

                        val context = context
                        val spacing = context.resources.getDimension(R.dimen.update_pager_dot_indicator_spacing)
                        val radius = context.resources.getDimension(R.dimen.update_pager_dot_indicator_radius)
                        val height = context.resources.getDimension(R.dimen.size_48dp)
                        val defaultTabIndicatorDrawable = context.getDrawable(R.drawable.dot_tab_indicator_default)
                        val selectedTabIndicatorDrawable = context.getDrawable(R.drawable.dot_tab_indicator_selected)
                        // The radius dimension is doubled to give the dot diameter.
                        val dotsIndicatorDecoration = DotsIndicatorDecoration(spacing, height, 2 * radius, defaultTabIndicatorDrawable, selectedTabIndicatorDrawable)
                        addItemDecoration(dotsIndicatorDecoration)
                    }
                }
            }
        }
    }

    // Binds the container view once and caches the binding in the view's tag
    private class BindingDelegate : ReadOnlyProperty<LayoutContainer, ServerWifiPwdOnDisplayBinding> {
        override fun getValue(thisRef: LayoutContainer, property: KProperty<*>): ServerWifiPwdOnDisplayBinding {
            with(thisRef) {
                val view = containerView
                    ?: throw IllegalArgumentException("Trying to get ${ServerWifiPwdOnDisplayBinding::class.java} bindings for a null view")
                // The cache lives on the view, so holders sharing one container view share one
                // binding.
                var binding = view.getTag(R.id.view_binding) as? ServerWifiPwdOnDisplayBinding
                if (binding == null) {
                    // Calls the generated static bind(View) by reflection, which is why a null
                    // receiver is passed to invoke.
                    binding = ServerWifiPwdOnDisplayBinding::class.java
                        .getMethod("bind", View::class.java)
                        .invoke(null, view) as ServerWifiPwdOnDisplayBinding
                    view.setTag(R.id.view_binding, binding)
                }
                return binding
            }
        }
    }
}
