/*
 * Carries resource ids for the image, type label, list header and empty-list description.
 */
package networkapp.presentation.network.macfilter.list.model

import androidx.annotation.StringRes

data class MacFilterHomeUi(
    val imageRes: Int,
    @StringRes val filterTypeValue: Int,
    @StringRes val listHeader: Int,
    @StringRes val emptyDesc: Int
)
