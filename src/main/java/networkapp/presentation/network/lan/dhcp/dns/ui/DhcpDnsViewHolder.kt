/*
 * Connects the DNS list screen to its view model. The list shows the mapped dns values, and each
 * field edit is sent back through onDnsIpChanged. The sticky button calls onValidateButtonClicked
 * and is enabled or disabled by canValidate. Both observers are tied to the given lifecycleOwner.
 */
package networkapp.presentation.network.lan.dhcp.dns.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.base.buttons.StickyButton
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DhcpDnsFragmentBinding
import networkapp.presentation.network.lan.dhcp.dns.mapper.DhcpDnsToUi
import networkapp.presentation.network.lan.dhcp.dns.viewmodel.DhcpDnsViewModel

internal class DhcpDnsViewHolder(override val containerView: View, button: StickyButton, lifecycleOwner: LifecycleOwner, viewModel: DhcpDnsViewModel) : LayoutContainer {

    private val binding by viewBinding<DhcpDnsFragmentBinding>()

    /**
     * The view passed to the callback is ignored; only the item's ip and index reach the view
     * model.
     */
    val dnsAdapter = DhcpDnsAdapter({ _, item -> viewModel.onDnsIpChanged(item.ip, item.index) })

    init {
        with(binding.list) {
            adapter = dnsAdapter
            addItemDecoration(DividerItemDecorationSpacing(context, null).apply {
                setDrawable(context.getDrawable(R.drawable.list_divider)!!)
            })
        }

        button.setOnClickListener { viewModel.onValidateButtonClicked() }
        with(viewModel) {
            canValidate.observe(lifecycleOwner) { button.isEnabled = it }
            // Each emission is mapped again and replaces the whole list held by the adapter.
            dns.observe(lifecycleOwner) { dnsAdapter.submitList(DhcpDnsToUi().invoke(it).items) }
        }
    }
}
