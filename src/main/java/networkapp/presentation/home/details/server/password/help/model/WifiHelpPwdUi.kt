/*
 * Describes a help screen as a title resource, which defaults to the Wi-Fi password help title,
 * and an ordered list of image pages that serve as list adapter items.
 */
package networkapp.presentation.home.details.server.password.help.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.network.R

data class WifiHelpPwdUi(
    @StringRes
    val titleRes: Int = R.string.wifi_password_help_title,
    val pages: List<Page>
) {

    /**
     * Every page has the viewType Unit unless another value is passed.
     */
    data class Page(
        @DrawableRes val image: Int,
        override val viewType: Unit = Unit,
    ) : ItemListAdapter.Item
}
