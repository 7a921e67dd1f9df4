/*
 * Holds a plain title binding and a title-with-icon binding together in one object, with no
 * behavior of its own.
 */
package common.presentation.common.ui.bottomsheet.ui

import android.os.Parcelable
import fr.evlevel.presentation.databinding.ActionPickerTitleBinding
import fr.evlevel.presentation.databinding.ActionPickerTitleWithIconBinding

class ActionPickerTitleViewHolder<T : Parcelable>(
    val titleBinding: ActionPickerTitleBinding,
    val titleWithIconBinding: ActionPickerTitleWithIconBinding,
)
