package fr.evlevel.lib.ui.components.picker.model

import android.os.Parcelable
import androidx.annotation.StringRes
import fr.evlevel.lib.ui.core.model.ParametricStringUi

/**
 * What a picker shows: a title, an optional message and notice, the choices (grouped by their
 * sectionIndex under [sections]), which of them are selected, and the validation button text
 * (no button when null).
 */
data class PickerUi<R : Parcelable>(
    val title: ParametricStringUi? = null,
    val message: ParametricStringUi? = null,
    val notice: Notice? = null,
    val choices: List<PickerChoice<out R>>? = null,
    val sections: List<Section>? = null,
    val selectedIndexes: Set<Int> = emptySet(),
    val isCheckable: Boolean = true,
    @StringRes val validateButton: Int? = null,
) {

    data class Notice(
        val message: ParametricStringUi,
        val type: Type,
    ) {
        enum class Type {
            WARNING,
            ERROR,
        }
    }

    data class Section(
        val title: ParametricStringUi,
        val description: ParametricStringUi? = null,
    )

    /**
     * When the picker closes after a selection.
     */
    sealed interface CloseBehavior {
        /** Closes as soon as an item is selected, after a short delay when [withDelay]. */
        data class OnSelect(val withDelay: Boolean) : CloseBehavior

        /** Closes when the user validates the selection. */
        data object OnValidate : CloseBehavior

        /** Never closes by itself; the caller closes it. */
        data object Delegated : CloseBehavior
    }
}
