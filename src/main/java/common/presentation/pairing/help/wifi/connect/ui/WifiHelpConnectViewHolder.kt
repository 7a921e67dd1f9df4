/*
 * Connects the Wi-Fi connect help screen to its view model. The constructor sets up the image
 * pager, the two buttons and a page-change callback, then observes the view model's current page.
 * Each page that arrives is turned by refresh into a WifiHelpPageUi, which is then written into
 * the views. The pager's selected position goes back to the view model, while the index of an
 * Lcd.Other page moves the pager. Dot indicators are added or removed as the image count crosses
 * one.
 */
package common.presentation.pairing.help.wifi.connect.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import common.presentation.pairing.help.wifi.common.model.WifiHelpPageUi
import common.presentation.pairing.help.wifi.connect.model.WifiHelpPage
import common.presentation.pairing.help.wifi.connect.viewmodel.WifiHelpConnectViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.extension.ui.textOrGone
import fr.evlevel.lib.ui.core.view.list.decorator.DotsIndicatorDecoration
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.HelpWifiConnectBinding

class WifiHelpConnectViewHolder(
        override val containerView: View,
        lifecycleOwner: LifecycleOwner,
        viewModel: WifiHelpConnectViewModel
) : LayoutContainer {

    private val binding: HelpWifiConnectBinding by viewBinding<HelpWifiConnectBinding>()

    init {
        binding.boxConnectImageViewPager.apply {
            adapter = WifiHelpConnectPagerAdapter()
            // Each newly selected position, by swipe or by setCurrentItem in refresh, is reported
            // to the view model.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    viewModel.onPagerPageChanged(position)
                }
            })
            // ViewPager2 keeps a RecyclerView as its child, and turning off its overscroll removes
            // the edge glow; the type check makes this a no-op if the child is anything else.
            getChildAt(0).let {
                if (it is RecyclerView) {
                    it.overScrollMode = View.OVER_SCROLL_NEVER
                }
            }
        }

        binding.boxConnectAlreadyConnectedButton.setOnClickListener {
            viewModel.onAlreadyConnectedButtonClicked()
        }

        binding.boxConnectMainButton.setOnClickListener {
            viewModel.onMainButtonClicked()
        }

        // Observing comes after the adapter is set, because refresh casts the adapter and an
        // immediate dispatch must find it already in place.
        viewModel.connectionPage.observe(lifecycleOwner, ::refresh)
    }

    private fun refresh(page: WifiHelpPage) {
        val ui = when (page) {
            // Pop and V9 share the same texts and differ only in the drawable.
            WifiHelpPage.Lcd.Pop -> WifiHelpPageUi(
                    R.string.help_wifi_connect_title,
                    R.string.help_wifi_connect_desc_v8,
                    R.drawable.img_wifi_connect_v8,
                    R.string.help_wifi_connect_button_primary,
            )
            WifiHelpPage.Lcd.V9 -> WifiHelpPageUi(
                    R.string.help_wifi_connect_title,
                    R.string.help_wifi_connect_desc_v8,
                    R.drawable.img_wifi_connect_v9,
                    R.string.help_wifi_connect_button_primary,
            )
            is WifiHelpPage.Lcd.Other -> {
                // Index 3 is the last of the four images below. It gets the filled primary button,
                // and indices 0 to 2 get an outlined "next" button, so index 1 gives R.string.next
                // with materialButtonOutlinedStyle.
                val (mainButton, mainButtonStyle) = when (page.selectedPageIndex) {
                    3 -> R.string.help_wifi_connect_button_primary to R.attr.materialButtonStyle
                    else -> R.string.next to R.attr.materialButtonOutlinedStyle
                }
                WifiHelpPageUi(
                        title = R.string.help_wifi_connect_title,
                        desc = R.string.help_wifi_connect_desc_other_lcd,
                        imageContainer = listOf(
                                WifiHelpPageUi.ImageContainer(R.drawable.img_lcd_menu),
                                WifiHelpPageUi.ImageContainer(R.drawable.img_lcd_menu_wifi),
                                WifiHelpPageUi.ImageContainer(R.drawable.img_lcd_menu_wifi_qr_code),
                                WifiHelpPageUi.ImageContainer(R.drawable.img_lcd_menu_wifi_qr_code_display),
                        ),
                        mainButton = mainButton,
                        mainButtonStyle = mainButtonStyle,
                )
            }
            // This page passes null as the description.
            WifiHelpPage.CustomerAccount -> WifiHelpPageUi(
                    R.string.help_wifi_connect_title_customer_account,
                    null,
                    R.drawable.img_wifi_connect_customer_account,
                    R.string.help_wifi_connect_button_primary_customer_account,
            )
        }

        binding.boxConnectTitle.setText(ui.title)

        binding.boxConnectDesc.textOrGone(ui.desc)

        binding.boxConnectMainButton.apply {
            // The text is set only when a label exists, but the style is applied in both cases.
            visibility = when {
                ui.mainButton != null -> View.VISIBLE
                else -> View.GONE
            }
            ui.mainButton?.let(::setText)
            setButtonStyle(ui.mainButtonStyle)
        }

        binding.boxConnectImageViewPager.apply {
            val pager = adapter as WifiHelpConnectPagerAdapter
            // The decoration check runs in the commit callback, so the image count matches the
            // list the pager now shows. Checking itemDecorationCount stops a second dots
            // decoration from being added on each refresh. Going from four images to one removes
            // the decoration at index 0, which assumes the dots are the only decoration.
            pager.submitList(ui.imageContainer) {
                val imageCount = ui.imageContainer.size
                val decorationItemCount = itemDecorationCount
                // Dots indicator is only shown when there is more than one image
                if (decorationItemCount == 0 && imageCount > 1) {
                    val ctx = context
                    addItemDecoration(
                            DotsIndicatorDecoration(
                                    ctx.resources.getDimension(R.dimen.update_pager_dot_indicator_spacing),
                                    ctx.resources.getDimension(R.dimen.size_48dp),
                                    2 * ctx.resources.getDimension(R.dimen.update_pager_dot_indicator_radius),
                                    ContextCompat.getDrawable(ctx, R.drawable.dot_tab_indicator_default),
                                    ContextCompat.getDrawable(ctx, R.drawable.dot_tab_indicator_selected),
                            )
                    )
                } else if (decorationItemCount > 0 && imageCount <= 1) {
                    removeItemDecorationAt(0)
                }
            }
        }

        if (page is WifiHelpPage.Lcd.Other) {
            // The pager is moved with a smooth scroll to the page's selected index, so the view
            // follows the view model's step.
            binding.boxConnectImageViewPager.setCurrentItem(page.selectedPageIndex, true)
        }
    }
}
