/*
 * Plain UI model: a list of pages, each with a tab title, name, password, encryption code and an
 * optional drawable resource for its icon.
 */
package networkapp.presentation.network.wifisettings.common.model

import androidx.annotation.DrawableRes
import fr.evlevel.lib.ui.core.model.ParametricStringUi

internal data class WifiSettingsUi(val pages: ArrayList<Page>, val configType: Int, val title: Int) {

    data class Page(
        val tabTitle: ParametricStringUi,
        val name: String,
        val password: String,
        val encryption: Int,
        @DrawableRes val encryptionIcon: Int?
    )
}
