package networkapp.presentation.network.lan.dhcp.settings.ui

import android.view.View
import common.presentation.common.ui.image.ImageTarget
import networkapp.presentation.network.lan.dhcp.settings.model.DhcpSettingsItem

/** Asks for a row's image: the view to fill and the image's id. */
typealias OnImage = (ImageTarget, String?) -> Unit

/** A tap on a view of a row showing the item. */
typealias OnItemClick<T> = (View, T) -> Unit

typealias DhcpSettingsImageListener = OnImage

typealias DhcpSettingsClickListener = OnItemClick<DhcpSettingsItem>
