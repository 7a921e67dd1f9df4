package networkapp.presentation.home.details.common.model

import android.content.Context
import androidx.annotation.StringRes
import fr.evlevel.lib.ui.components.list.model.InfoListItem

/**
 * A title and value row of an equipment's other information; a missing value shows empty.
 */
class OtherInfoSimpleTextItem(
    @StringRes titleRes: Int,
    context: Context,
    value: String?,
) : InfoListItem(context.getString(titleRes), false, value.orEmpty()), OtherInfoItem
