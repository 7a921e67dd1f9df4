/*
 * Wires the contact-permission dialog's two buttons to the view model, reusing a view binding that
 * is cached on the view as a tag.
 */
package networkapp.presentation.home.details.phone.permission.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.ContactPermissionDialogBinding
import networkapp.presentation.home.details.phone.permission.viewmodel.ContactPermissionViewModel

class ContactPermissionViewHolder(
    override val containerView: View,
    viewModel: ContactPermissionViewModel
) : LayoutContainer {

    /**
     * The binding is read from the view's tag first, and is only bound and stored on a miss, so
     * later holders on the same view share it instead of binding again.
     */
    init {
        (containerView.getTag(R.id.view_binding) as? ContactPermissionDialogBinding ?: ContactPermissionDialogBinding.bind(containerView).also {
            containerView.setTag(R.id.view_binding, it)
        }).apply {
            // The view model is kept only inside these two listeners; this holder stores no other
            // reference to it.
            contactPermissionRequest.setOnClickListener { viewModel.onAskPermission() }
            contactPermissionDiscard.setOnClickListener { viewModel.onRejectPermission() }
        }
    }
}
