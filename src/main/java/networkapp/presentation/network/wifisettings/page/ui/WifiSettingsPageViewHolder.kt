/*
 * Binds one page of Wi-Fi settings. It observes the shared configuration and picks the Wi-Fi entry
 * at this page's index. It turns that entry into list rows through the mapper. Row clicks go back
 * to the view model with the same index.
 */
package networkapp.presentation.network.wifisettings.page.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import common.presentation.common.ui.BaseViewHolder
import fr.evlevel.lib.ui.components.list.adapter.AbstractListItemAdapter
import networkapp.presentation.network.wifisettings.page.mapper.WifiSettingsPageToItemMapper
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.WifiSettingsPageFragmentBinding
import networkapp.presentation.network.common.model.WifiBand
import networkapp.presentation.network.common.model.WifiConfiguration
import networkapp.presentation.network.wifisettings.home.viewmodel.WifiSettingsViewModel
import networkapp.presentation.network.wifisettings.page.model.WifiSettingsEncryptionItem
import networkapp.presentation.network.wifisettings.page.model.WifiSettingsEncryptionWarningItem
import networkapp.presentation.network.wifisettings.page.model.WifiSettingsNameItem
import networkapp.presentation.network.wifisettings.page.model.WifiSettingsPage
import networkapp.presentation.network.wifisettings.page.model.WifiSettingsPageItem
import networkapp.presentation.network.wifisettings.page.model.WifiSettingsPasswordItem

internal class WifiSettingsPageViewHolder(
    override val containerView: View,
    owner: LifecycleOwner,
    private val pageIndex: Int,
    pageCount: Int,
    viewModel: WifiSettingsViewModel
) : BaseViewHolder(owner) {
    private val binding: WifiSettingsPageFragmentBinding by viewBinding()

    /**
     * Both encryption rows open the security setting, and every click carries pageIndex so the
     * view model knows which network is meant.
     */
    private val settingsAdapter = AbstractListItemAdapter<WifiSettingsPageItem>({ _, item ->
        when (item) {
            is WifiSettingsEncryptionItem,
            is WifiSettingsEncryptionWarningItem -> viewModel.onSecurityClicked(pageIndex)
            is WifiSettingsNameItem -> viewModel.onNameClicked(pageIndex)
            is WifiSettingsPasswordItem -> viewModel.onPasswordClicked(pageIndex)
        }
    }, null)

    init {
        binding.wifiCardSettings.apply {
            adapter = settingsAdapter

            val dividerItemDecorationSpacing = DividerItemDecorationSpacing(context, null).apply {
                setDrawable(context.getDrawable(R.drawable.list_divider)!!)
                // A header divider is drawn only for a single page, so pageCount 1 gives a top
                // divider and 2 gives none, while the footer never gets one.
                decorateHeader = (pageCount == 1)
                decorateFooter = false
            }
            addItemDecoration(dividerItemDecorationSpacing)
        }

        // Observing with the lifecycle owner stops updates when that lifecycle ends, and each new
        // configuration re-renders the list.
        viewModel.wifiConfiguration.observe(owner, ::onConfiguration)
    }

    /**
     * With three entries and pageIndex 3, getOrNull yields null and the method returns, leaving
     * the previous rows on screen. Entries on the 6 GHz band are marked as unable to change
     * encryption.
     */
    private fun onConfiguration(configuration: WifiConfiguration) {
        // Nothing to show when this page has no matching wifi info
        val wifiSettingsPage = configuration.wifiInfo.getOrNull(pageIndex)?.let { wifiInfo ->
            WifiSettingsPage(
                name = wifiInfo.ssid,
                wifiKey = wifiInfo.password,
                encryption = wifiInfo.encryption,
                canChangeEncryption = wifiInfo.band != WifiBand._6G
            )
        } ?: return
        // A fresh mapper is made on each update with the view's context, and submitList replaces
        // the rows.
        val items = WifiSettingsPageToItemMapper(requireContext())(wifiSettingsPage)
        settingsAdapter.submitList(items)
    }
}
