/*
 * Draws a BoxDiscovered state onto the holder's binding. The box type chooses the image, and the
 * state variant chooses the status icon, the title and an optional description. The values are
 * gathered into a BoxDiscoveredUi and then applied to the four views.
 */
package common.presentation.pairing.boxdiscovery.discovered.ui

import androidx.lifecycle.Observer
import common.presentation.common.mapper.BoxTypeToOnDisplayIcon
import common.presentation.common.mapper.BoxTypeToUiName
import common.presentation.pairing.boxdiscovery.discovered.model.BoxDiscovered
import common.presentation.pairing.boxdiscovery.discovered.model.BoxDiscoveredUi
import fr.evlevel.lib.ui.core.extension.ui.textOrGone
import fr.evlevel.network.R

internal class BoxTypeObserver(
    private val holder: BoxDiscoveredViewHolder,
) : Observer<BoxDiscovered> {
    override fun onChanged(discovered: BoxDiscovered) {
        with(holder.binding) {
            val title = BoxTypeToUiName()(discovered.box.type)
            // The image depends only on the box type, so both variants show the same picture for a
            // given type.
            val boxImage = BoxTypeToOnDisplayIcon()(discovered.box.type)
            // This when has no else branch, so every BoxDiscovered subtype must be listed here and
            // in the two blocks below. AlreadyPaired gets a check icon and Found gets a search
            // icon.
            val stateIcon = when (discovered) {
                is BoxDiscovered.AlreadyPaired -> R.drawable.ic_check
                is BoxDiscovered.Found -> R.drawable.ic_search
            }
            val titleRes = when (discovered) {
                is BoxDiscovered.AlreadyPaired -> R.string.pairing_box_discovered_title_already_paired
                is BoxDiscovered.Found -> {
                    // A Found box with isExpected false gets the unexpected-type title instead of
                    // the normal one.
                    if (discovered.isExpected) {
                        R.string.pairing_box_discovered_title
                    } else {
                        R.string.pairing_box_discovered_title_unexpected_type
                    }
                }
            }
            // Only AlreadyPaired has a description, and Found yields null.
            val descRes = when (discovered) {
                is BoxDiscovered.AlreadyPaired -> R.string.pairing_box_discovered_title_already_paired_desc
                is BoxDiscovered.Found -> null
            }
            val ui = BoxDiscoveredUi(stateIcon, boxImage, titleRes, descRes)
            boxDiscoveredTick.setImageResource(ui.stateIcon)
            boxDiscoveredImage.setImageResource(ui.boxImage)
            boxDiscoveredTitle.setText(ui.title)
            // For Found, the null desc is passed on to textOrGone.
            boxDiscoveredDesc.textOrGone(ui.desc)
        }
    }
}
