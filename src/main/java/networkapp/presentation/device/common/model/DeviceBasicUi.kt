/*
 * Holds a device's title, subtitle and icon for display; the icon is either a drawable resource or
 * a URL, each carrying a tint mode.
 */
package networkapp.presentation.device.common.model

import android.graphics.PorterDuff
import androidx.annotation.DrawableRes
import fr.evlevel.lib.ui.core.model.ParametricStringUi

data class DeviceBasicUi(val title: ParametricStringUi, val subtitle: ParametricStringUi, val icon: Icon) {
    interface Icon {
        val tintMode: PorterDuff.Mode

        data class Resource(@DrawableRes val resId: Int, override val tintMode: PorterDuff.Mode) : Icon
        /**
         * Url defaults to SRC_IN, the same mode DeviceToIconUi gives its fallback resource icon.
         */
        data class Url(val url: String, override val tintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN) : Icon
    }
}
