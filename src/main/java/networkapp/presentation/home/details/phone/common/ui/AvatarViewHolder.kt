/*
 * Binds a PhoneImageUi onto an avatar badge layout and hides the whole badge when there is no
 * image data.
 */
package networkapp.presentation.home.details.phone.common.ui

import androidx.core.view.isVisible
import fr.evlevel.presentation.databinding.AvatarBadgeBinding
import networkapp.presentation.home.details.phone.common.model.PhoneImageUi

class AvatarViewHolder(val binding: AvatarBadgeBinding) {
    fun setImage(ui: PhoneImageUi?) {
        binding.rootView.isVisible = ui != null
        ui ?: return
        binding.phoneLogContactAvatar.setImageURI(ui.imageUri)
        binding.phoneLogContactText.text = ui.imageFallback
        // The placeholder shows only when both values are null, for example a contact with no URI
        // and no fallback text.
        binding.phoneLogContactPlaceHolder.isVisible =
            ui.imageUri == null && ui.imageFallback == null
    }
}
