/*
 * Message row for the bandwidth picker, holding its text and whether a warning is shown with it.
 */
package networkapp.presentation.network.advancedwifi.settings.ui

import android.annotation.SuppressLint

import fr.evlevel.lib.ui.components.picker.model.PickerListItem

@SuppressLint("ParcelCreator", "Parcelize")
data class BandwidthPickerMessageItem(val message: CharSequence, val displayWarning: Boolean) :
    PickerListItem(PickerListItem.Type.MESSAGE)
