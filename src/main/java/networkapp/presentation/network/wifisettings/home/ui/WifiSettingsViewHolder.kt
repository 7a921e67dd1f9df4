/*
 * Connects the Wi-Fi settings screen to WifiSettingsViewModel. View clicks and pager swipes go to
 * the view model, and its LiveData streams drive the pager, tabs, validate button, keyboard and
 * confirmation dialogs. Each WifiConfiguration value is mapped to pages and given to PagerAdapter.
 * The tab mediator is rebuilt only when the page count changes. The title's string resource id is
 * passed back through onTitle.
 */
package networkapp.presentation.network.wifisettings.home.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import common.presentation.common.extension.ui.setOnPageChangeListener
import common.presentation.common.model.RequestStatus
import common.presentation.common.ui.BaseViewHolder
import fr.evlevel.lib.core.extension.lifecycle.observeOnce
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.lib.ui.core.extension.ui.hideKeyboard
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.WifiSettingsFragmentBinding
import networkapp.presentation.network.common.model.WifiConfiguration
import networkapp.presentation.network.wifisettings.common.mapper.WifiInfosToPages
import networkapp.presentation.network.wifisettings.common.model.WifiConfigurationType
import networkapp.presentation.network.wifisettings.common.model.WifiSettingsUi
import networkapp.presentation.network.wifisettings.home.viewmodel.WifiSettingsViewModel
import networkapp.presentation.network.wifisettings.page.ui.WifiSettingsPageFragment

/**
 * All observers and the page change listener are bound to lifecycleOwner, so they stop when that
 * owner is destroyed.
 */
internal class WifiSettingsViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    val viewModel: WifiSettingsViewModel,
    val onTitle: (title: Int) -> Unit
) : BaseViewHolder(lifecycleOwner) {

    val binding by viewBinding<WifiSettingsFragmentBinding>()

    /**
     * Holds the current tab mediator so it can be detached before a replacement is attached. It
     * stays null until the page count first changes.
     */
    private var mediator: TabLayoutMediator? = null

    init {
        binding.wifiSettingsPager.setOnPageChangeListener(lifecycleOwner, viewModel::setCurrentPage)
        binding.wifiSettingsConfigurationType.setOnClickListener { viewModel.onConfigurationTypeClicked() }
        binding.wifiAdvancedSettingsButton.setOnClickListener { viewModel.onAdvancedWifiSettingsButtonClicked() }
        binding.validateButton.setOnClickListener { viewModel.validate() }

        // The validate button's enabled state follows canValidate on every emission.
        viewModel.canValidate.observe(lifecycleOwner) { binding.validateButton.isEnabled = it }
        viewModel.wifiConfiguration.observe(lifecycleOwner, ::onWifiConfiguration)
        viewModel.validateStatus.observe(lifecycleOwner, ::onValidateStatus)

        // observeOnce handles only the first page index, which moves the pager without animation.
        // The observer below also gets later indexes and animates the move.
        viewModel.currentPage.observeOnce(lifecycleOwner) { onPageSelect(it, smoothScroll = false) }
        viewModel.currentPage.observe(lifecycleOwner) { onPageSelect(it, smoothScroll = true) }

        // A null or unrecognised warning is ignored in onShow.
        viewModel.warning.observe(lifecycleOwner, ::onShow)
    }

    private fun onPageSelect(index: Int, smoothScroll: Boolean) = launchOnUi {
        binding.wifiSettingsPager.setCurrentItem(index, smoothScroll)
    }

    /**
     * Example: SEPARATED with two infos gives two pages and visible tabs. UNIFIED with two infos
     * keeps only the first, giving one page and hidden tabs. The configuration switch stays
     * visible because the raw list has two entries.
     */
    private fun onWifiConfiguration(wifiConfiguration: WifiConfiguration) = launchOnUi {
        // A unified configuration only shows the first wifi info
        val wifiInfos = if (wifiConfiguration.type == WifiConfigurationType.SEPARATED) wifiConfiguration.wifiInfo else listOfNotNull(wifiConfiguration.wifiInfo.firstOrNull())
        val wifiSettings = WifiInfosToPages()(wifiInfos)
        val wifiSettingsUi = WifiSettingsUi(
            pages = ArrayList(wifiSettings),
            configType = if (wifiConfiguration.type == WifiConfigurationType.SEPARATED) {
                R.string.wifi_settings_configuration_type_separated
            } else {
                R.string.wifi_settings_configuration_type_unified
            },
            title = if (wifiConfiguration.type == WifiConfigurationType.SEPARATED) {
                R.string.wifi_settings_title_separated
            } else {
                R.string.wifi_settings_title_unified
            }
        )

        binding.wifiSettingsConfigurationType.setValue(wifiSettingsUi.configType)

        // Uses the unfiltered wifiInfo size, so the configuration type switch appears whenever
        // there is more than one info, even in unified mode.
        binding.wifiSettingsConfigurationContainer.isVisible = wifiConfiguration.wifiInfo.size > 1

        // If the pager has no adapter or a different adapter type, pages and tabs are left
        // unchanged, but the type label and title are still updated.
        val adapter = binding.wifiSettingsPager.adapter as? PagerAdapter
        if (adapter != null) {
            val oldPages = adapter.items.count()
            adapter.items = wifiSettingsUi.pages
            // The pager is reset and tabs are rebuilt only when the page count changes. With an
            // equal count, the mediator refreshes the tab titles from the new items.
            if (oldPages != wifiSettingsUi.pages.count()) {
                // Moves back to the first page so the selection does not point past the new page
                // count.
                binding.wifiSettingsPager.setCurrentItem(0, false)
                binding.wifiSettingsTabs.isVisible = wifiSettingsUi.pages.count() > 1
                // Detaches the old mediator first so that only one mediator keeps the tabs in step
                // with the pager.
                mediator?.detach()

                mediator = TabLayoutMediator(
                    binding.wifiSettingsTabs,
                    binding.wifiSettingsPager
                ) { tab, position ->
                    tab.text = adapter.items[position].tabTitle.toString(containerView.context)
                }
                mediator?.attach()
            }
        }
        // Called after the views are updated, with the separated or unified title resource.
        onTitle(wifiSettingsUi.title)
    }

    /**
     * Only the Loading status acts here, hiding the keyboard. Other statuses are ignored.
     */
    private fun onValidateStatus(status: RequestStatus) {
        if (status == RequestStatus.Loading) {
            binding.rootView.hideKeyboard()
        }
    }

    private fun onShow(warning: WifiSettingsViewModel.Warning?) {
        when (warning) {
            WifiSettingsViewModel.Warning.ChangeConfigWarning -> {
                binding.rootView.hideKeyboard()
                // Confirming calls validate(true). Cancel only closes the dialog.
                CompatMaterialAlertDialogBuilder(
                    containerView.context,
                    R.style.Dialog_Destructive
                ).setTitle(R.string.wifi_settings_change_configuration_confirmation_dialog_title)
                    .setMessage(R.string.wifi_settings_change_configuration_confirmation_dialog_message)
                    .setPositiveButton(R.string.confirm) { _, _ -> viewModel.validate(true) }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }

            WifiSettingsViewModel.Warning.InconsistentConfigWarning -> {
                binding.rootView.hideKeyboard()
                // Uses the same confirm and cancel behaviour as the configuration change dialog,
                // with different text.
                CompatMaterialAlertDialogBuilder(
                    containerView.context,
                    R.style.Dialog_Destructive
                ).setTitle(R.string.wifi_settings_inconsistent_configuration_confirmation_dialog_title)
                    .setMessage(R.string.wifi_settings_inconsistent_configuration_confirmation_dialog_message)
                    .setPositiveButton(R.string.confirm) { _, _ -> viewModel.validate(true) }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }

            else -> Unit
        }
    }

    class PagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        /**
         * Replacing the list reports a full data change to the pager, so every page can be
         * rebuilt.
         */
        var items: List<WifiSettingsUi.Page> = emptyList()
            set(value) {
                field = value
                // The refresh runs as soon as the new items are set, together with the new size
                // reported by getItemCount.
                notifyDataSetChanged()
            }

        override fun getItemCount() = items.size

        /**
         * Each page receives its index and the page count at the moment it is created. A page
         * keeps that count even if items change later without a new fragment being created.
         */
        override fun createFragment(position: Int) =
            WifiSettingsPageFragment().apply {
                arguments = bundleOf("pageIndex" to position, "pageCount" to items.size)
            }
    }
}
