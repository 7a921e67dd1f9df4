/*
 * Connects a guest Wi-Fi access list screen to its view model. The adapter's click callback picks
 * a view model call from the clicked row's type and the clicked view's id. The init block attaches
 * the adapter to the list and observes two streams through the given lifecycle owner. Each list
 * update is mapped to UI items and submitted to the adapter. A delete request comes back as an id
 * and opens a confirmation dialog, and only its positive button reports the deletion to the view
 * model.
 */
package networkapp.presentation.network.wifisharing.guestaccess.list.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.WifiGuestAccessListFragmentBinding
import networkapp.presentation.network.wifisharing.guestaccess.list.mapper.WifiGuestAccessListToUi
import networkapp.presentation.network.wifisharing.guestaccess.list.model.WifiGuestAccessButtonItem
import networkapp.presentation.network.wifisharing.guestaccess.list.model.WifiGuestAccessHeaderItem
import networkapp.presentation.network.wifisharing.guestaccess.list.model.WifiGuestAccessItem
import networkapp.presentation.network.wifisharing.guestaccess.list.model.WifiGuestAccessList
import networkapp.presentation.network.wifisharing.guestaccess.list.viewmodel.WifiGuestAccessListViewModel

class WifiGuestAccessListViewHolder(
    override val containerView: View,
    owner: LifecycleOwner,
    private val viewModel: WifiGuestAccessListViewModel
) : LayoutContainer {
    private val binding by viewBinding<WifiGuestAccessListFragmentBinding>()
    val guestAccessAdapter = WifiGuestAccessAdapter({ view, item ->
        when (item) {
            is WifiGuestAccessHeaderItem -> {
                // On a header row, any view other than the rename button opens the network picker.
                when (view.id) {
                    R.id.rename_button -> viewModel.onRenameButtonClicked()
                    else -> viewModel.onNetworkPickerClicked()
                }
            }
            is WifiGuestAccessItem -> {
                // Clicks on other views of a guest access row are ignored.
                when (view.id) {
                    R.id.wifiGuestAccessQrCodeButton -> {
                        // getDimension returns pixels as a float, and toInt truncates it, so a
                        // size of 240.6 becomes 240.
                        val qrCodeSize = containerView.resources.getDimension(R.dimen.qr_code_size).toInt()
                        viewModel.onQrCodeButtonClicked(item.id, qrCodeSize)
                    }
                    R.id.wifiGuestAccessShareButton -> viewModel.onShareButtonClicked(item.id)
                    R.id.wifiGuestAccessDeleteButton -> viewModel.onDeleteClicked(item.id)
                    R.id.wifiGuestAccessPasswordField -> {
                        // The label is resolved against the context here, so the view model
                        // receives plain text rather than a resource.
                        val label = item.guestAccess.copyLabel.toString(requireContext()).toString()
                        viewModel.onWifiPasswordClick(item.id, label)
                    }
                }
            }
            is WifiGuestAccessButtonItem -> viewModel.onAddButtonClicked()
        }
    })

    init {
        binding.wifiGuestAccessList.adapter = guestAccessAdapter
        viewModel.guestAccessList.observe(owner) { onGuestAccessList(it) }
        // The emitted value is the id of the access to delete.
        viewModel.showDeleteConfirmation.observe(owner) {
            askDeleteGuestAccess(it)
        }
    }

    private fun onGuestAccessList(guestAccessList: WifiGuestAccessList) {
        val listItems = WifiGuestAccessListToUi().invoke(guestAccessList).items
        guestAccessAdapter.submitList(listItems)
    }

    private fun askDeleteGuestAccess(id: Long) {
        CompatMaterialAlertDialogBuilder(containerView.context, R.style.Dialog_Destructive).apply {
            setTitle(R.string.wifi_guest_access_delete_dialog_title)
            setMessage(R.string.wifi_guest_access_delete_dialog_message)
            setPositiveButton(R.string.wifi_guest_access_delete_dialog_positive_button) { _, _ ->
                viewModel.onDeleteWifiGuestAccessConfirmation(id)
            }
            // A null listener means the negative button only closes the dialog and tells the view
            // model nothing.
            setNegativeButton(R.string.wifi_guest_access_delete_dialog_negative_button, null)
            show()
        }
    }
}
