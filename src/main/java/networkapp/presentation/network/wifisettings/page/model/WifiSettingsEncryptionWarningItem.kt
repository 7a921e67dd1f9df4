/*
 * Encryption warning row with an optional drawable icon beside its value, typed as a page item for
 * the settings list.
 */
package networkapp.presentation.network.wifisettings.page.model

import androidx.annotation.DrawableRes
import fr.evlevel.lib.ui.components.list.model.InfoWithValueIconListItem

internal class WifiSettingsEncryptionWarningItem(
    @DrawableRes iconRes: Int?,
    title: String,
    value: String
) : InfoWithValueIconListItem(iconRes, title, value), WifiSettingsPageItem
