/*
 * Sets up the device list screen around a DeviceListViewModel. The adapter forwards image requests
 * and DeviceItem clicks to the view model. The RecyclerView gets a divider that skips header rows
 * and an animator without change animations. In the init block, the holder observes
 * viewModel.getDevices() for the given lifecycle, maps each emission with DevicesToUi, submits the
 * result and toggles the empty view. The adapter is declared above init, so it already exists when
 * init attaches it.
 */
package networkapp.presentation.network.diagnostic.station.devices.ui

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import fr.evlevel.lib.ui.components.list.model.AbstractListItem
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.StationDiagnosticDeviceListFragmentBinding
import kotlin.properties.ReadOnlyProperty
import networkapp.presentation.network.diagnostic.station.devices.mapper.DevicesToUi
import networkapp.presentation.network.diagnostic.station.devices.model.DeviceItem
import networkapp.presentation.network.diagnostic.station.devices.viewmodel.DeviceListViewModel

class StationDeviceListViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    val viewModel: DeviceListViewModel,
) : LayoutContainer {

    // Reuses the binding cached in the container view's tag, creating it on first use
    private val binding: StationDiagnosticDeviceListFragmentBinding by ReadOnlyProperty<LayoutContainer, StationDiagnosticDeviceListFragmentBinding> { thisRef, _ ->
        val view = requireNotNull(thisRef.containerView) {
            "Trying to get ${StationDiagnosticDeviceListFragmentBinding::class.java.simpleName} bindings for a null view"
        }
        // The delegate runs on every read of binding. Only the first read calls the reflective
        // bind, and later reads return the tagged instance.
        view.getTag(R.id.view_binding) as? StationDiagnosticDeviceListFragmentBinding
            ?: (StationDiagnosticDeviceListFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as StationDiagnosticDeviceListFragmentBinding).also {
                view.setTag(R.id.view_binding, it)
            }
    }

    /**
     * Property initializers run in order, so this is set before the init block below uses it.
     */
    val deviceListAdapter = DeviceListAdapter(
        imageCallback = viewModel::onImageRequested,
        onItemClick = { _, clicked ->
            if (clicked is DeviceItem) {
                viewModel.onDeviceItemSelected(clicked)
            }
        }
    )

    init {
        binding.deviceList.apply {
            adapter = deviceListAdapter
            val context = containerView.context
            // Header rows are matched by the ordinal of ViewType.HEADER, so they get no divider.
            addItemDecoration(
                DividerItemDecorationSpacing(
                    context = context,
                    noDecorationViewTypes = intArrayOf(
                        AbstractListItem.ViewType.HEADER.ordinal
                    )
                ).apply {
                    // The !! throws if the divider drawable cannot be loaded.
                    setDrawable(context.getDrawable(R.drawable.list_divider)!!)
                }
            )
            val animator = DefaultItemAnimator()
            // Without this, an item updated in place would cross-fade instead of redrawing
            // directly.
            animator.supportsChangeAnimations = false
            itemAnimator = animator
        }

        // Observation stops with lifecycleOwner, and each emission replaces the whole list.
        viewModel.getDevices().observe(lifecycleOwner) { deviceItems ->

            val uiItems = DevicesToUi(context = requireContext()).invoke(deviceItems)

            deviceListAdapter.submitList(uiItems)

            // Emptiness is judged on the mapped items, so an emission that maps to zero rows shows
            // the empty view.
            binding.empty.isVisible = uiItems.isEmpty()
        }
    }


}
